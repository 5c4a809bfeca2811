package com.android.now.tellato.data.repository.network

import kotlinx.serialization.Serializable

/** The backend's answer: code 200 with data on success. */
@Serializable
data class ApiResponse<out T>(
    val code: Int = -1,
    val message: String? = null,
    val data: T? = null,
) {
    fun toJsonString(): String = toString()
}
