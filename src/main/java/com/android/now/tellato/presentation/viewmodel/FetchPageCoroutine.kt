/*
 * Loads one feed page for HomeViewModel2 and folds the result into forYouUiState. On success it
 * writes the list, passes the new items to handleVideos, and records the page number and hasMore.
 * On failure, or when an exception is thrown, it clears isLoading and stores the error message.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.shortdrama.core.manager.ErrorLogAction
import com.android.now.tellato.data.repository.drama.FeedPageAction
import com.android.now.shortdrama.presentation.viewmodel.ForYouLoadLambda
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel2
import com.android.now.tellato.data.repository.reward.LogAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import tracking2.AnalyticsHub

class FetchPageCoroutine(private val viewModel: HomeViewModel2, private val page:Int, private val pageSize:Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val tracker = AnalyticsHub.instance
        try {
            // Page 1 replaces the list and any other page appends to it. For example, loading page
            // 1 with 20 items gives 20, then page 2 with 20 more gives 40. page is set to the
            // requested number, not incremented.
            viewModel.useCase.fetchPage(page, pageSize).fold(
                onSuccess = { dramaResponse ->
                    tracker.tag("s_forYou")
                    tracker.debug(FeedPageAction(dramaResponse, 1))
                    viewModel.forYouUiState.value = viewModel.forYouUiState.value.copy(
                        videos = if (page == 1) dramaResponse.items else viewModel.forYouUiState.value.videos + dramaResponse.items,
                        isLoading = false,
                        error = null
                    )
                    viewModel.handleVideos(dramaResponse.items)
                    viewModel.page = page
                    viewModel.isFirstLoad = dramaResponse.hasMore
                    tracker.tag("s_forYou")
                    tracker.debug(ForYouLoadLambda(viewModel, 1))
                },
                onFailure = { error ->
                    tracker.tag("s_forYou")
                    tracker.info(ErrorLogAction(error, 2))
                    viewModel.forYouUiState.value =
                        viewModel.forYouUiState.value.copy(isLoading = false, error = error.message)
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions thrown by fetchPage or by the fold handlers end up here. They leave the
            // UI in the same non-loading error state as a failed result.
            tracker.tag("s_forYou")
            tracker.error(e, LogAction(23))
            viewModel.forYouUiState.value = viewModel.forYouUiState.value.copy(isLoading = false, error = e.message)
        }
    }
}
