package com.android.now.tellato.data.repository.drama

import app.paging.AdRepositoryProvider

class RemoteFetcher(
    @JvmField
    val api: AdRepositoryProvider
) {
    suspend fun fetchPage(page: Int, size: Int): Result<Any?> {
        // Throws ClassCastException unless api is a DramaRepositoryImpl.
        return (api as DramaRepositoryImpl).fetchHomeSections(page, size)
    }
}
