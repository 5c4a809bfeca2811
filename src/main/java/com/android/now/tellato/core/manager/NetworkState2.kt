package com.android.now.tellato.core.manager

/** The kind of network the device is on. */
enum class NetworkState2 {
    NONE,
    WIFI,
    MOBILE,
    ETHERNET,
    OTHER,
}
