package com.android.now.shortdrama.domain.usecase

import app.drama.entity.DramaRecordEntity
import app.paging.AdRepositoryProvider
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.drama.DramaRecordMapper2
import com.android.now.tellato.data.local.dao.DramaRecordQuery
import db.FlowQueries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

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

    /** The drama repository, under the name the home screen reads it by. */
    val dramaRepository: AdRepositoryProvider get() = repository

    /** The watched records, newest first, again whenever drama_records changes. */
    fun getRemoteSource(): Flow<List<DramaRecord>> {
        val dao = (repository as com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl).localDataSource.dao
        val records = FlowQueries.createFlow<List<DramaRecordEntity>>(dao.database, arrayOf("drama_records"), DramaRecordQuery(dao, 1))
        return flow { records.collect(DramaRecordMapper2(this)) }
    }

    /** One page of the For You feed. */
    suspend fun fetchPage(page: Int, pageSize: Int) =
        (repository as com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl).fetchFeed(page, pageSize)

    /** The recommended dramas for each scenario's ids (RecommendFetchContinuation). */
    suspend fun fetchRecommend(ids: Map<String, List<String>>, page: Int, pageSize: Int) =
        (repository as com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl).fetchRecommendations(ids, page, pageSize)
}
