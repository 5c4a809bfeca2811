package com.android.now.tellato.utils

import okhttp3.OkHttpClient

/** The app's shared OkHttp client: the first commit's main client ([DeferredHolder]). */
object HttpClientProvider {
    val client: OkHttpClient get() = DeferredHolder.deferred.value as OkHttpClient
}
