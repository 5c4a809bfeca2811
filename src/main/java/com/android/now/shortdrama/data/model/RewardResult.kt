package com.android.now.shortdrama.data.model

import kotlinx.serialization.Serializable

/**
 * The backend's answer to a coin request: whether it succeeded and the coin balance after it.
 */
@Serializable
data class RewardResult(
    val success: Boolean,
    val currCoinCount: Int = 0,
)
