package com.android.now.shortdrama.ui.screens.main.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.tellato.ui.components.drama.dramaCarousel

/**
 * Grid item that shows dramas as a carousel, which plays only while highlight is set; taps go to
 * the click callback.
 */
class DramaGridItem(
    private val visibleState: MutableState<Boolean>,
    private val highlight: Boolean,
    private val dramas: ArrayList<DramaDetailData>,
    private val onDramaClick: (DramaDetailData) -> Unit
) {
    @Composable
    fun LazyStaggeredGridItemScope.Content() {
        val visible = visibleState.value
        // The delay keeps its default; only the auto-scroll flag is passed.
        dramaCarousel(
            isLoading = !highlight,
            dramas = dramas,
            onDramaClick = onDramaClick,
            modifier = Modifier.fillMaxWidth(),
            autoScroll = visible
        )
    }
}
