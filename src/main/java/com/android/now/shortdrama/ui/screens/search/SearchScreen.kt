/*
 * Draws the search page from SearchViewModel's state: the search bar sends typed text through edit
 * and confirmed searches through SearchRequestCoroutine, and the box below shows a spinner, an
 * empty-result text or the result list. Three effects react to new results: one reports an empty
 * or non-empty outcome once loading ends, one hands the list's scroll state to the paging
 * collector, and one reports shown results, remembering reported ids in exposedIds.
 */
package com.android.now.shortdrama.ui.screens.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.ui.components.lazyItemContent
import kotlinx.coroutines.launch
import searchbar.SearchContent
import theme.GradientStart

/**
 * The search page under the search bar: typing searches as you type (page 1, an empty text is
 * not sent), the keyboard's search confirms (an empty box searches the hot word), near the end
 * the next page comes in; results are reported as they show, and a tapped one opens the player.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    hotWord: String,
    onDramaClick: (DramaRecord) -> Unit,
    onBack: () -> Unit,
) {
    val query = viewModel.query
    @Suppress("UNCHECKED_CAST")
    val results = viewModel.results as List<ShortPlayModel>
    val hasSearched = viewModel.hasSearched.value as Boolean
    val confirmed = viewModel.isSearchConfirmed.value as Boolean
    val loading = viewModel.isLoading.value as Boolean
    val listState = rememberLazyListState()
    val isLoadMoreTriggered = remember { mutableStateOf(false) }
    // Ids already reported, kept across recompositions; edit always empties the results, so each
    // new text hands this set to ClearExposedIdsSuspend.
    val exposedIds = remember { mutableSetOf<String>() }
    val scope = rememberCoroutineScope()

    // Serves as both onQueryChange and onClear, so clearing resets the same state; a blank text
    // resets without sending a request.
    fun edit(text: String) {
        // A new text starts over: the old results and confirmation go.
        viewModel.setQuery(text)
        viewModel.setResults(emptyList<ShortPlayModel>())
        viewModel.hasSearched.value = false
        viewModel.isSearchConfirmed.value = false
        // false marks an as-you-type search; onSearch passes true for a confirmed one.
        if (text.isNotBlank()) scope.launch { SearchRequestCoroutine(viewModel, false, text).invoke(this) }
    }

    LaunchedEffect(results, loading) {
        // hasSearched keeps a reset box quiet: after edit the results are empty, yet nothing is
        // reported until a search runs and loading ends.
        if (hasSearched && !loading) {
            if (results.isEmpty()) EmptySearchEventSuspend(viewModel) else SearchResultEventSuspend(confirmed, viewModel)
        }
    }
    // The paging snapshot is rebuilt from the view model each time the list state or the results
    // change.
    LaunchedEffect(listState, results) {
        CollectSearchResultsSuspend(
            listState, results, SearchPaginationState(viewModel.page, viewModel.hasMore, viewModel.isLoadingMore),
            viewModel, isLoadMoreTriggered,
        )
    }
    LaunchedEffect(results) {
        if (results.isEmpty()) ClearExposedIdsSuspend(exposedIds, results)
        else ExposeSearchResultsSuspend(results, confirmed, listState, exposedIds, query)
    }

    SearchContent(
        query = query,
        onQueryChange = ::edit,
        onSearch = {
            // A confirmed search of an empty box searches the hot word and shows it in the box.
            val keyword = if (it.isBlank() && hotWord.isNotBlank()) hotWord else it
            if (keyword.isNotBlank()) {
                // Example: an empty box with hot word "drama" sends a confirmed search for "drama"
                // and writes it into the box; with no hot word nothing is sent.
                if (it.isBlank()) viewModel.setQuery(hotWord)
                scope.launch { SearchRequestCoroutine(viewModel, true, keyword).invoke(this) }
            }
        },
        onClear = { edit("") },
        hint = hotWord.ifEmpty { stringResource(R.string.search_hint) },
        expanded = true,
        enabled = true,
        onBack = onBack,
    )
    Box(Modifier.fillMaxSize()) {
        when {
            // The spinner shows only while nothing is listed, so loading a later page keeps the
            // list; before any search the empty list is drawn.
            loading && results.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = GradientStart)
            hasSearched && results.isEmpty() ->
                Text(stringResource(R.string.search_empty), Modifier.align(Alignment.Center), color = Color(0x99FFFFFF), fontSize = 14.sp)
            else -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                // A tap wraps the result's data in a DramaRecord marked as coming from search.
                val onClick: (ShortPlayModel) -> Unit = { onDramaClick(DramaRecord(it.data, 1, 0).apply { from = "search" }) }
                items(results.size, itemContent = lazyItemContent(SearchResultItemContent(results, onClick, query, confirmed)))
            }
        }
    }
}
