package com.android.now.shortdrama.domain.usecase

import app.paging.AdRepositoryProvider

/** The drama use cases the screens share, over the app's drama repository. */
class AdConfigUseCase(val repository: AdRepositoryProvider) {
    val serviceOne: AdRepositoryProvider get() = repository

    /** One page of the dramas whose titles match [keywords]. */
    suspend fun search(keywords: String, page: Int) = repository.searchDramas(keywords, true, page, SEARCH_PAGE_SIZE)

    suspend operator fun invoke(keywords: String, page: Int) = search(keywords, page)

    private companion object {
        const val SEARCH_PAGE_SIZE = 20
    }

    /** Takes [dramaId] off the favourites (the record's favourite flag). */
    suspend fun delete(dramaId: String) =
        (repository as com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl).clearSecondaryFlag(dramaId)
}
