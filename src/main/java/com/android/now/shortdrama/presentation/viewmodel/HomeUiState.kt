/*
 * Home screen state: category list, play history, favorites, the selected drama and episode, and
 * one-shot navigation flags. By default the lists are empty, nothing is selected and the episode
 * index is 1.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.resource.control.CategoryInfo

data class HomeUiState(
    val secondCategories: List<CategoryInfo> = emptyList(),
    val playHistories: List<PlayHistoryForUi> = emptyList(),
    val favorites: List<FavoriteForUi> = emptyList(),
    val selectedDrama: DramaForUi? = null,
    val selectedEpisodeIndex: Int = 1,
    val shouldNavigateToSearch: Boolean = false,
    val shouldNavigateToProfile: Boolean = false,
    val rankingFirstItemCoverUrl: String? = null
)
