package com.android.now.shortdrama.ui.screens.main.foryou

import androidx.compose.foundation.lazy.LazyListItemInfo
import com.android.now.shortdrama.data.model.ShortPlayModel

/** Log line of an exposure step over a list's visible items; kind tells the step. */
class ItemListLogMessage(private val kind: Int, private val items: List<LazyListItemInfo>) : () -> Any {
    override fun invoke(): Any = "step $kind: visible items ${items.map { it.index }}"
}

/** Log line of clearing the exposed ids of a list; kind tells the step. */
class ClearExposureAction(private val kind: Int, private val items: List<ShortPlayModel>) : () -> Any {
    override fun invoke(): Any = "step $kind: clear exposure of ${items.size} items"
}
