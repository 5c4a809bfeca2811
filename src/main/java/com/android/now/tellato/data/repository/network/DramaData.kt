package com.android.now.tellato.data.repository.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A drama as the backend lists it. DramaRepository2.toDramaDetail reads the fields in order into
 * DramaDetailData: img_url carries the language, en_name and cn_name the cover and highlight cover,
 * heat_num the progress state, book_status the dubbed flag and book_diff_time the source code.
 */
@Serializable
data class DramaData(
    @SerialName("book_id") val bookId: Long,
    @SerialName("book_name") val bookName: String? = null,
    val intro: String? = null,
    @SerialName("img_url") val imgUrl: String? = null,
    @SerialName("total_chapter") val totalChapter: Int = 1,
    @SerialName("en_name") val enName: String? = null,
    @SerialName("cn_name") val cnName: String? = null,
    val categories: List<CategoryRef>? = null,
    @SerialName("heat_num") val heatNum: Int = 0,
    @SerialName("book_status") val bookStatus: Boolean = false,
    @SerialName("book_diff_time") val bookDiffTime: Int = 0,
) {
    @Serializable
    data class CategoryRef(val id: Long, val name: String)
}
