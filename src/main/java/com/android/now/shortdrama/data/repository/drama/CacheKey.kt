package com.android.now.shortdrama.data.repository.drama

/** One cached page of a category's list. */
data class CacheKey(val categoryId: Long, val page: Int, val pageSize: Int)
