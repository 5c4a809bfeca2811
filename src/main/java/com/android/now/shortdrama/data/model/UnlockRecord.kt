package com.android.now.shortdrama.data.model

import kotlinx.serialization.Serializable

/**
 * One drama's unlock progress as the backend lists it: the highest unlocked episode, the episode
 * total and the content source name.
 */
@Serializable
data class UnlockRecord(
    val drama_id: Long,
    val max_episode: Int = 0,
    val drama_total: Int = 0,
    val from: String = "",
)
