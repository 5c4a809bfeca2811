package com.android.now.shortdrama.data.repository.network

import com.android.now.tellato.utils.HttpClientProvider
import com.google.gson.Gson
import okhttp3.OkHttpClient

/** What the uid provider shares with the rest of the app: one Gson and the app's HTTP client. */
class SharedHelper {
    val gson: Gson by lazy { Gson() }

    val httpClient: OkHttpClient get() = HttpClientProvider.client
}
