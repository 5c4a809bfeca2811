/*
 * Keeps a paged list of sub-category recommendations in a StateFlow and loads one page of ten
 * items per call. loadRecommendations holds a lazily created lock, so fetches never overlap.
 * fetchRecommendations works out the page, sets the loading flags, calls the remote fetcher, and
 * then replaces or appends the items. On failure it keeps the current items and stores the error,
 * while a cancellation is only logged.
 */
package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.core.advert.AdvertExposureEvent
import com.android.now.shortdrama.data.local.preferences.PrefsLogAction
import com.android.now.shortdrama.utils.TaggedLogger
import app.di.AppContextHolder2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.reward.SubCategoryRecommendationUiState
import kotlinx.coroutines.CoroutineScope
import sync.LoadLock
import java.util.concurrent.CancellationException

/**
 * 子分类推荐的分页加载与状态管理
 */
class SubCategoryRecRepository(
    val coroutineScope: CoroutineScope
) {
    /**
     * Arguments by position: no items, not loading, not loading more, hasMore true, no error,
     * currentPage 0.
     */
    val state = MutableStateFlow(SubCategoryRecommendationUiState(emptyList(), false, false, true, null, 0))
    val loader = RemoteFetcher(AppContextHolder2.getDramaUseCase().repository)
    val logger = TaggedLogger("s_SubCategoryRec")
    /**
     * The lock is created on the first load.
     */
    val mutexLazy = kotlin.lazy { LoadLock() }

    val pageSize = DEFAULT_PAGE_SIZE

    // 加载在锁内执行，保证同一时间只有一次请求
    suspend fun loadRecommendations(refresh: Boolean) {
        val lock = mutexLazy.value
        lock.lock()
        try {
            fetchRecommendations(refresh)
        } finally {
            // Unlocking in finally releases the lock even when the fetch throws or is cancelled.
            lock.unlock(null)
        }
    }

    suspend fun fetchRecommendations(refresh: Boolean) {
        logger.log(AdvertExposureEvent(refresh, 3))
        // With currentPage 2, a normal call loads page 3, and a refresh loads page 1.
        val targetPage = if (refresh) 0 else state.value.currentPage
        val pageToLoad = targetPage + 1

        logger.log(PrefsLogAction(targetPage, pageToLoad, 4))

        // The full loading flag is set only for a refresh of an empty list. isLoadingMore is true
        // for any page after the first.
        state.update { current ->
            current.copy(
                isLoading = current.recommendations.isEmpty() && refresh,
                isLoadingMore = pageToLoad > 1,
                error = null
            )
        }

        val result = loader.fetchPage(pageToLoad, pageSize)

        result.onSuccess { recommendationList ->
            logger.log(ImportDataEvent(recommendationList, 0))
            state.update { current ->
                val updatedRecommendations = if (pageToLoad > 1) {
                    current.recommendations + recommendationList.items
                } else {
                    recommendationList.items
                }
                SubCategoryRecommendationUiState(
                    recommendations = updatedRecommendations,
                    isLoading = false,
                    isLoadingMore = false,
                    hasMore = recommendationList.hasMore,
                    error = null,
                    currentPage = pageToLoad
                )
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                logger.logError(throwable, ConfigLogExtractor(throwable, 0))
                return@onFailure
            }
            logger.logError(throwable, ConfigLogExtractor(throwable, 1))
            // Items and currentPage stay unchanged, so the next normal call asks for the same page
            // again.
            state.update { current ->
                current.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    error = throwable
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 10
    }
}
