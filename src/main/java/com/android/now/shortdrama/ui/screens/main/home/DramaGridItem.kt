package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.g1_2
import androidx.compose.ui.Modifier
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.ui.components.drama.dramaCarousel

/**
 * Grid item that shows dramas as a carousel, passing on the highlight flag and click callback.
 */
class DramaGridItem(
    private val visibleState: g1_2<Boolean>,
    private val highlight: Boolean,
    private val dramas: ArrayList<DramaRecord>,
    private val onDramaClick: (DramaRecord) -> Unit
) {
    @Composable
    fun LazyStaggeredGridItemScope.Content() {
        val visible = visibleState.value
        // 0L and visible are positional after named arguments; Kotlin accepts this only while they
        // stay at their declared positions.
        dramaCarousel(
            highlight = highlight,
            dramas = dramas,
            onDramaClick = onDramaClick,
            modifier = Modifier.fillMaxWidth(),
            0L,
            visible
        )
    }
}
