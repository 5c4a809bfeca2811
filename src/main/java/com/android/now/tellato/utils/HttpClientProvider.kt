package com.android.now.tellato.utils

import okhttp3.OkHttpClient

/** The app's shared OkHttp client: the main client ([DeferredHolder]). */
object HttpClientProvider {
    val client: OkHttpClient get() = DeferredHolder.deferred.value as OkHttpClient
}
