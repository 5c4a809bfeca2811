/*
 * Supplies footer rows for paged lazy lists and staggered grids. A private composable centres
 * white text in a full-width box, and four item-content lambdas wrap it with either the loading
 * string or the end-of-list string. Callers pick the lambda that matches their container and
 * paging state.
 */
package com.android.now.shortdrama.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.now.shortdrama.R

/** The footer rows of the paged lists: "loading" while the next page loads, "seen them all" at the end. */
@Composable
private fun FooterText(text: String) {
    // The 16 dp vertical padding gives the row its height, and the full width lets the text centre
    // across the list.
    Box(Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
        Text(text = text, color = Color.White)
    }
}

/**
 * Lists and staggered grids need separate lambdas because item content is typed by its scope
 * receiver; each pair differs only in the string it shows.
 */
internal val loadingMoreItemContent: @Composable LazyItemScope.() -> Unit = { FooterText(stringResource(R.string.loading)) }
internal val noMoreContentItemContent: @Composable LazyItemScope.() -> Unit = { FooterText(stringResource(R.string.has_read_all)) }
/**
 * These grid variants have the same bodies as the list pair above, typed for
 * LazyStaggeredGridItemScope.
 */
internal val gridLoadingMoreItemContent: @Composable LazyStaggeredGridItemScope.() -> Unit = { FooterText(stringResource(R.string.loading)) }
internal val gridNoMoreContentItemContent: @Composable LazyStaggeredGridItemScope.() -> Unit = { FooterText(stringResource(R.string.has_read_all)) }
