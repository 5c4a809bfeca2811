package com.android.now.tellato.data

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide state kept in memory. Minimal: only what the network layer reads (the drama user id
 * that DeviceStore stores); the data helper's fuller version replaces this one.
 */
object PreferenceDataHolder {
    val coverLoadTime = MutableStateFlow(0L)

    /** Whether this user's test group gets the anime list. */
    val adEnabled = MutableStateFlow(true)
}
