/*
 * Builds a snapshotFlow over LazyListStateReader(listState, 3), passes it through i.h, and feeds
 * each value to a VisibleDramaExposureCollector in mode 0. That collector receives the dramas, the
 * visibility flag, the id set and the type. The call suspends until that flow ends or the
 * coroutine is cancelled.
 */
package com.android.now.shortdrama.ui.components.drama

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.ui.components.LazyListStateReader

/**
 * 可见剧集收集协程
 */
suspend fun VisibleDramaCollector(
    listState: LazyListState,
    dramas: List<ShortPlayModel>,
    isVisibleEnough: Boolean,
    exposedDramaIds: MutableSet<String>,
    type: DramaSectionType
) {
    kotlinx.coroutines.flow.i.h(snapshotFlow(LazyListStateReader(listState, 3)))
        .collect(VisibleDramaExposureCollector(dramas, isVisibleEnough, exposedDramaIds, type, 0))
}
