package com.android.now.shortdrama.data.repository.network

import com.android.now.tellato.data.repository.network.SubCategoryFeaturedItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of /api/v1/category/featured: sub-categories, each with some of its dramas. */
@Serializable
data class ResponsePayload(
    val items: List<SubCategoryFeaturedItem> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean = false,
)

typealias ResponsePayloadSerializer = ResponsePayload
