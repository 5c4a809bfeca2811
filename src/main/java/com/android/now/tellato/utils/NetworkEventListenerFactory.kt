package com.android.now.tellato.utils

/** The HTTP client's event listener factory is SwitchDispatcher (its create gives each call a DnsEventListener). */
typealias NetworkEventListenerFactory = SwitchDispatcher
