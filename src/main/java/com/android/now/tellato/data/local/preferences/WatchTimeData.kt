/*
 * Serializable record pairing a date string with the seconds watched on it.
 */
package com.android.now.tellato.data.local.preferences

import kotlinx.serialization.Serializable

@Serializable
data class WatchTimeData(
    val date: String,
    val watchTimeInSeconds: Int
) {
    companion object
}
