package com.android.now.shortdrama.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.ui.components.search.FocusRequestCoroutine
import theme.GradientStart

/**
 * The search page: a search box (the hot word as hint), then the results. Editing the box starts
 * over; confirming searches, reports the search and pages in more results near the list's end.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    hotWord: String,
    onSearch: (String) -> Unit,
    onDramaClick: (ShortPlayModel) -> Unit,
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
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(Unit) { FocusRequestCoroutine(true, true, focusRequester).invoke(this) }
    LaunchedEffect(results, loading) {
        if (hasSearched && !loading) {
            if (results.isEmpty()) EmptySearchEventSuspend(viewModel) else SearchResultEventSuspend(confirmed, viewModel)
        }
    }
    LaunchedEffect(listState, results) {
        CollectSearchResultsSuspend(
            listState, results, SearchPaginationState(viewModel.page, viewModel.hasMore, viewModel.isLoadingMore),
            viewModel, isLoadMoreTriggered,
        )
    }

    Column(Modifier.fillMaxSize().background(Color.Black).statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(end = 16.dp).height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.search_back), tint = Color.White)
            }
            Row(
                Modifier.weight(1f).height(40.dp).background(Color(0x29FFFFFF), RoundedCornerShape(8.dp)).padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    if (query.isEmpty()) {
                        Text(hotWord.ifEmpty { stringResource(R.string.search_hint) }, color = Color(0x52FFFFFF), fontSize = 14.sp, maxLines = 1)
                    }
                    BasicTextField(
                        value = query,
                        onValueChange = {
                            // A new text starts over: the old results and confirmation go.
                            viewModel.setQuery(it)
                            viewModel.setResults(emptyList<ShortPlayModel>())
                            viewModel.hasSearched.value = false
                            viewModel.isSearchConfirmed.value = false
                        },
                        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                        singleLine = true,
                        textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
                        cursorBrush = SolidColor(GradientStart),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { onSearch(viewModel.query) }),
                    )
                }
                if (query.isNotEmpty()) {
                    Icon(
                        Icons.Filled.Close, stringResource(R.string.search_clear), tint = Color.White,
                        modifier = Modifier.padding(start = 8.dp).height(20.dp)
                            .clickable { viewModel.setQuery("") },
                    )
                }
            }
        }
        Box(Modifier.fillMaxSize()) {
            when {
                loading && results.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = GradientStart)
                hasSearched && results.isEmpty() ->
                    Text(stringResource(R.string.search_empty), Modifier.align(Alignment.Center), color = Color(0x99FFFFFF), fontSize = 14.sp)
                else -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                    @Suppress("UNCHECKED_CAST")
                    items(results.size, itemContent = SearchResultItemContent(results, onDramaClick, query, confirmed) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
        }
    }
}
