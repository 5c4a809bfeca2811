/*
 * Serializable record pairing a claimed flag with its date string.
 */
package com.android.now.tellato.data.local.preferences

import kotlinx.serialization.Serializable

@Serializable
data class TaskClaimData constructor(
    val claimed : Boolean,
    val date: String
) {
    companion object
}
