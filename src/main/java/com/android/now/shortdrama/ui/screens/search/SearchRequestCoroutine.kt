/*
 * Runs a new search as a coroutine body. It marks the view model as loading and searched, resets
 * paging, fetches page 1 and publishes de-duplicated results. A failed Result and a thrown
 * exception both clear the results and stop paging, and the loading flag is always cleared in
 * finally.
 */
package com.android.now.shortdrama.ui.screens.search

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the first page of results for [query] and publishes them on [viewModel],
 * dropping entries whose unique id was already seen.
 */
class SearchRequestCoroutine(
    private val viewModel: SearchViewModel,
    private val confirmSearch: Boolean,
    private val query: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.isLoading.value = true
            viewModel.hasSearched.value = true

            if (confirmSearch) {
                viewModel.isSearchConfirmed.value = true
            }

            // Paging is reset before the request, so a new query starts from page 0 and not from
            // the previous query's cursor.
            viewModel.page = 0
            viewModel.hasMore = true
            viewModel.isLoadingMore = false

            val result = viewModel.searchUseCase.search(query, 1)
            if (result.isSuccess) {
                val pageResult = result.getOrNull()
                // distinctBy keeps the first item for each data.uniqueId, so ids 7, 9, 7 publish
                // two items; a null page publishes an empty list.
                viewModel.setResults(pageResult?.items?.distinctBy { it.data.uniqueId } ?: emptyList())
                viewModel.hasMore = pageResult?.hasMore ?: false
                viewModel.page = 1
            } else {
                viewModel.setResults(emptyList())
                viewModel.hasMore = false
            }
        } catch (e: Exception) {
            viewModel.setResults(emptyList())
            viewModel.hasMore = false
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
