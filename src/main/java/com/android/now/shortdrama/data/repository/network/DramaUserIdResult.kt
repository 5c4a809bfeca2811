package com.android.now.shortdrama.data.repository.network

/** The outcome of one DramaUserId request: a positive id when it succeeded. */
data class DramaUserIdResult(val success: Boolean, val dramaUserId: Long)
