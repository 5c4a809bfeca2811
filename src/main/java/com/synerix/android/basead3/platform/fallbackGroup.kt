package com.synerix.android.basead3.platform

import app.settings.RemoteConfigHolder

/**
 * The A/B group of the fallback ad, under "group" in the remote fallback rules; empty when the
 * rules name none.
 */
val RemoteConfigHolder.fallbackGroup: String
    get() = fallbackLazy.value["group"] as? String ?: ""
