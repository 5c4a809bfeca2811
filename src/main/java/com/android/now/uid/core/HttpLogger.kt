/*
 * Passes each OkHttp log line to the owner's debug logger, if one is set.
 */
package com.android.now.uid.core

import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger(
    val owner: LoginClient
) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        owner.logger?.debug { message }
    }
}
