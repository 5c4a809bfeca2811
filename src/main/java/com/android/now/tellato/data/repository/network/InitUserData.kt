/*
 * Serializable pair of device id and drama user id; neither has a default, so both must be present
 * when decoding or constructing.
 */
package com.android.now.tellato.data.repository.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InitUserData(
    @SerialName(value = "device_id")
    val device_id: String,
    @SerialName(value = "drama_user_id")
    val drama_user_id: Long,
)
