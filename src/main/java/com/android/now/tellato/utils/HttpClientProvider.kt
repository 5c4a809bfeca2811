package com.android.now.tellato.utils

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The app's shared OkHttp client, built on first use with 30 s timeouts. */
object HttpClientProvider {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
    }
}
