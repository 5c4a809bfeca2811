package com.android.now.shortdrama.ui.screens.search

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.f2_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import base.ActivityAdHost
import com.android.now.shortdrama.data.model.DramaRecord
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The search page, opened from the home search bar with the bar's hot word in
 * "key_search_hot_word". A confirmed search of an empty box searches the hot word; a tapped
 * result opens the player.
 */
class SearchActivity : ActivityAdHost() {

    val viewModel: SearchViewModel by viewModels()

    /** Starts the player for a tapped result. */
    val dramaDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(SystemBarStyle.dark(Color.Black.toArgb()), SystemBarStyle.dark(Color.Black.toArgb()))
        super.onCreate(savedInstanceState)
        val hotWord = SearchActivityAction(this, 0).invoke() as String? ?: ""
        val onBack = SearchActivityAction(this, 1)
        val onDramaClick = f2_2(this, 19)
        setContent {
            AppTheme {
                SearchScreen(
                    viewModel = viewModel,
                    hotWord = hotWord,
                    onSearch = { search(hotWord, it) },
                    onDramaClick = { onDramaClick(DramaRecord(it.data, 1, 0).apply { from = "search" }) },
                    onBack = { onBack() },
                )
            }
        }
    }

    /**
     * A confirmed search: an empty box searches the hot word (and shows it in the box); a search
     * starts only while there are no results yet.
     */
    private fun search(hotWord: String, query: String) {
        val keyword = if (query.isBlank() && hotWord.isNotBlank()) hotWord else query
        if (keyword.isBlank()) return
        if (query.isBlank()) viewModel.searchText.value = hotWord
        viewModel.hasSearched.value = true
        if (viewModel.results.isEmpty()) {
            viewModel.viewModelScope.launch { SearchRequestCoroutine(viewModel, true, keyword).invoke(this) }
        }
    }
}
