/*
 * Serializable parameter set carrying the drama user id, device id and timezone; only timezone
 * must be given at construction.
 */
package com.android.now.tellato.data.repository.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommonRequestParams(
    @SerialName(value = "drama_user_id")
    val drama_user_id: Long? = null,
    @SerialName(value = "device_id")
    val device_id: String? = null,
    val timezone: String,
)
