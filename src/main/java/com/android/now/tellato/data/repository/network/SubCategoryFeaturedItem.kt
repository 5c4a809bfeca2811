/*
 * Serializable featured sub-category together with its list of dramas.
 */
package com.android.now.tellato.data.repository.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubCategoryFeaturedItem(
    @SerialName(value = "id")
    val id: Long,
    @SerialName(value = "name")
    val name: String,
    @SerialName(value = "dramas")
    val dramas: List<DramaLoader>,
) {
    /**
     * itemId and title are getter-only aliases of id and name, so they have no backing field and
     * are not serialized.
     */
    val itemId: Long get() = id

    val title: String get() = name
}
