package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.g1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.ui.components.drama.DramaSectionType
import com.android.now.shortdrama.ui.components.drama.HorizontalDramaSection

/**
 * Horizontal section item; kind 0 selects the anime section, and any other value selects trending.
 */
class DramaSectionItem(
    private val expandedState: g1_2<Boolean>,
    private val dramas: List<DramaRecord>,
    private val onDramaClick: (DramaRecord) -> Unit,
    private val kind: Int
) {
    @Composable
    fun LazyStaggeredGridItemScope.Content() {
        // Both branches share the same full-width modifier with 9dp bottom spacing and differ only
        // in sectionType.
        when (kind) {
            // expandedState is read on each composition, so both branches get its current value.
            0 -> HorizontalDramaSection(
                sectionType = DramaSectionType.ANIME,
                dramas = dramas,
                onDramaClick = onDramaClick,
                modifier = Modifier.fillMaxWidth().padding(bottom = 9.dp),
                expanded = expandedState.value
            )

            else -> HorizontalDramaSection(
                sectionType = DramaSectionType.TRENDING,
                dramas = dramas,
                onDramaClick = onDramaClick,
                modifier = Modifier.fillMaxWidth().padding(bottom = 9.dp),
                expanded = expandedState.value
            )
        }
    }
}
