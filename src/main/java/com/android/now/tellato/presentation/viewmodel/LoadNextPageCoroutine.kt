/*
 * Fetches the page after viewModel.page with a fixed size of 20 and appends it to forYouUiState.
 * Load-more progress is tracked in the same isLoading and error fields that the page change sets.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.shortdrama.core.manager.ErrorLogAction
import com.android.now.shortdrama.presentation.viewmodel.ForYouLoadLambda
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel2
import com.android.now.tellato.data.repository.drama.FeedPageAction
import com.android.now.tellato.data.repository.reward.LogAction
import kotlinx.coroutines.CoroutineScope
import tracking2.AnalyticsHub

/** 加载下一页 */
class LoadNextPageCoroutine(private val viewModel: HomeViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val tracker = AnalyticsHub.instance
        try {
            // The page counter only advances on success. From page 3 it requests page 4 and then
            // sets page to 4, while a failure leaves page at 3, so the next call asks for page 4
            // again.
            viewModel.useCase.fetchPage(viewModel.page + 1, 20).fold(
                onSuccess = { dramaResponse ->
                    tracker.tag("s_forYou")
                    tracker.debug(FeedPageAction(dramaResponse, 2))
                    viewModel.forYouUiState.value = viewModel.forYouUiState.value.copy(
                        videos = viewModel.forYouUiState.value.videos + dramaResponse.items,
                        isLoading = false,
                        error = null
                    )
                    viewModel.handleVideos(dramaResponse.items)
                    viewModel.page += 1
                    viewModel.isFirstLoad = dramaResponse.hasMore
                    viewModel.isLoading = false
                    tracker.tag("s_forYou")
                    tracker.debug(ForYouLoadLambda(viewModel, 3))
                },
                onFailure = { error ->
                    tracker.tag("s_forYou")
                    tracker.info(ErrorLogAction(error, 3))
                    viewModel.forYouUiState.value =
                        viewModel.forYouUiState.value.copy(isLoading = false, error = error.message)
                    viewModel.isLoading = false
                }
            )
        } catch (e: Exception) {
            tracker.tag("s_forYou")
            tracker.error(e, LogAction(25))
            // Exceptions from fetchPage or from the success handler land here. If handleVideos
            // threw, the list has already been appended but page has not advanced.
            viewModel.forYouUiState.value =
                viewModel.forYouUiState.value.copy(isLoading = false, error = e.message)
            viewModel.isLoading = false
        }
    }
}
