/*
 * Serializable record pairing a task completion count with its date string.
 */
package com.android.now.tellato.data.local.preferences

import kotlinx.serialization.Serializable

@Serializable
data class TaskCompleteCountData constructor(
    val completeCount: Int,
    val date: String
) {
    companion object
}
