/*
 * Renders one horizontal drama section as a staggered-grid item. Kind 0 selects the ANIME section
 * and any other kind selects TRENDING. Whether categories show follows expandedState, and the
 * click callback passes straight through to the section.
 */
package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.components.drama.DramaSectionType
import com.android.now.shortdrama.ui.components.drama.HorizontalDramaSection

/**
 * expandedState is read during composition, so changing its value recomposes the section with its
 * categories shown or hidden.
 */
class DramaSectionItem(
    private val expandedState: MutableState<Boolean>,
    private val dramas: List<ShortPlayModel>,
    private val onDramaClick: (DramaDetailData) -> Unit,
    private val kind: Int
) {
    @Composable
    fun LazyStaggeredGridItemScope.Content() {
        // Both branches share the same full-width modifier with 9dp bottom spacing and differ only
        // in the section type.
        when (kind) {
            // Only kind 0 selects ANIME. For example, kind 1, -1 or 5 all fall through to
            // TRENDING.
            0 -> HorizontalDramaSection(
                type = DramaSectionType.ANIME,
                dramas = dramas,
                onDramaClick = onDramaClick,
                modifier = Modifier.fillMaxWidth().padding(bottom = 9.dp),
                showCategories = expandedState.value
            )

            else -> HorizontalDramaSection(
                type = DramaSectionType.TRENDING,
                dramas = dramas,
                onDramaClick = onDramaClick,
                modifier = Modifier.fillMaxWidth().padding(bottom = 9.dp),
                showCategories = expandedState.value
            )
        }
    }
}
