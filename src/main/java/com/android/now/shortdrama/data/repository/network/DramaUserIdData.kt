package com.android.now.shortdrama.data.repository.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of /api/v1/user/init. */
@Serializable
data class DramaUserIdData(
    @SerialName("device_id") val deviceId: String = "",
    @SerialName("drama_user_id") val dramaUserId: Long = -1,
)
