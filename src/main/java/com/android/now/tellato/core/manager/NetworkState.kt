package com.android.now.tellato.core.manager

/**
 * Network state model
 */
data class NetworkState(
    val isConnected: Boolean,
    val networkType: NetworkState2,
    val connectType: String
)
