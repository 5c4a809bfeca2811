/*
 * For You feed state: the dramas fetched so far, whether a page load is running and the last load's
 * error message. An empty list means the next loaded page replaces the feed.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.model.ShortPlayModel

data class ForYouUiState(
    val videos: List<ShortPlayModel> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
) {
    /** The page reads the dramas and the loading flag under these names. */
    val items: List<ShortPlayModel> get() = videos
    val loading: Boolean get() = isLoading
}
