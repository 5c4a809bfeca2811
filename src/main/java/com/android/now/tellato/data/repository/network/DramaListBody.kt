package com.android.now.tellato.data.repository.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One page of /api/v1/drama/list or /api/v1/rank/list. */
@Serializable
data class DramaListBody(
    val list: List<DramaData> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false,
)
