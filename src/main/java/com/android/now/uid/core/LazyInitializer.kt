package com.android.now.uid.core

import okhttp3.logging.HttpLoggingInterceptor

// Index 0 creates the HTTP logger, any other index the OkHttp client that logs through it
class LazyInitializer(val owner: LoginClient, val index: Int) :
    Function0<Any?> {
    /**
     * Reading loggerLazy here makes sure the logger exists before the client, so both lazies share
     * one HttpLogger.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                return HttpLogger(owner)
            }

            else -> {
                val builder = owner.httpClient.newBuilder()
                val interceptor = HttpLoggingInterceptor(owner.loggerLazy.value as HttpLogger)
                // BODY level sends full request and response bodies, including the device JSON, to
                // the logger.
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                builder.addInterceptor(interceptor)
                return builder.build()
            }
        }
    }
}
