package com.android.now.shortdrama.ui.components.drama

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.android.now.shortdrama.data.model.ShortPlayModel

/**
 * Reports the dramas of a category list as its rows come on screen, while the list is the shown
 * one ([isActive]); each drama once per list. Only the list's dramas (ShortPlayModel) are reported.
 */
@Composable
fun DramaListExposure(
    listState: LazyListState,
    items: List<Any?>,
    category: String?,
    isActive: Boolean,
    categoryId: Long?,
    categoryName: String?,
) {
    val exposedDramaIds = remember { mutableSetOf<String>() }
    LaunchedEffect(isActive, items) {
        ListExposureEffect(isActive, category ?: "", items.filterIsInstance<ShortPlayModel>(), listState, exposedDramaIds, categoryId, categoryName)
    }
}
