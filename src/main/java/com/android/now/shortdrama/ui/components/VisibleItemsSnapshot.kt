package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.lazy.LazyListState

/** Reads the indices of the list's rows now on screen (a snapshotFlow block). */
class VisibleItemsSnapshot(private val listState: LazyListState, private val kind: Int) : () -> Set<Int> {
    override fun invoke(): Set<Int> = listState.layoutInfo.visibleItemsInfo.map { it.index }.toSet()
}
