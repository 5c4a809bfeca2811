package com.android.now.tellato.data.repository.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of /api/v1/category/list; img_url carries the language and diff_time the source code. */
@Serializable
data class CategoryListBody(val list: List<CategoryData> = emptyList()) {
    @Serializable
    data class CategoryData(
        val id: Long,
        val name: String = "",
        val count: Int = 0,
        @SerialName("img_url") val imgUrl: String? = null,
        @SerialName("diff_time") val diffTime: Int = 0,
    )
}
