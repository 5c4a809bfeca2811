package com.android.now.tellato.utils

import okhttp3.Call
import okhttp3.EventListener

/** Gives each call of the app's HTTP client a [DnsEventListener]. */
class NetworkEventListenerFactory(private val kind: Int) : EventListener.Factory {
    override fun create(call: Call): EventListener = DnsEventListener()
}
