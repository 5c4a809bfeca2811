/*
 * Adds drama rows to a lazy list in one of two layouts chosen by mode. Mode 0 emits one item per
 * drama, and any other mode groups dramas in pairs and emits one item per pair. Both paths pass a
 * null key, so items are tracked by position, and both give the list or the pairs to
 * ContentTypeLambda and DramaItemFunction with a matching layout flag.
 */
package com.android.now.shortdrama.ui.components.drama

import androidx.compose.foundation.lazy.LazyListScope
import com.android.now.shortdrama.data.model.ShortPlayModel

class DramaRowBuilderLambda(
    private val items: List<ShortPlayModel>,
    private val itemRenderer: DramaItemRenderer,
    private val onItemClick: (ShortPlayModel) -> Unit,
    private val mode: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                val list = items
                val size = list.size
                val contentType = ContentTypeLambda(1, list)
                val itemContent = DramaItemFunction(list, itemRenderer, onItemClick, 0)
                scope.items(size, null, contentType, itemContent)
            }

            else -> {
                // Two dramas per column
                val pairs = items.chunked(2)
                // Five dramas give three pairs, and the last pair holds only one drama, so the
                // item content must handle a single-element pair.
                val size = pairs.size
                val contentType = ContentTypeLambda(2, pairs)
                val itemContent = DramaItemFunction(pairs, itemRenderer, onItemClick, 1)
                scope.items(size, null, contentType, itemContent)
            }
        }
    }
}
