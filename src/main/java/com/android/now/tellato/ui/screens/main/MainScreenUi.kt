/*
 * Draws the background behind a main-screen page. The first page with tab layout 2 and a non-null
 * ranking cover URL gets a 250 dp image header, darkened by a gradient, above a surface-coloured fill;
 * every other case gets a plain surface fill. A ViewPager2 helper also changes pages without
 * animation.
 */
package com.android.now.tellato.ui.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.now.shortdrama.presentation.viewmodel.HomeUiState
import com.android.now.tellato.utils.ImageLoaderProvider
import p3.AsyncImagePreview

/**
 * Runs from half-transparent black at the top to opaque black at the bottom, so the header image
 * turns darker toward the content below it.
 */
val backgroundBrush = Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.5f), Color.Black))

@Composable
fun MainScreenContent(
    modifier: Modifier,
    index: Int,
    uiState: HomeUiState,
    tabLayout: Int
) {
    // The header image is shown only on the first page with tab layout 2 and an image present
    val showIntro = index == 0 && tabLayout == 2 && uiState.rankingFirstItemCoverUrl != null
    Box(modifier = modifier) {
        if (showIntro) {
            Column(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .height(250.dp)
                ) {
                    // The !! relies on showIntro, which already required imageUrl to be non-null
                    // before this branch runs.
                    AsyncImagePreview(
                        model = uiState.rankingFirstItemCoverUrl!!,
                        imageLoader = ImageLoaderProvider.getImageLoader(),
                        modifier = Modifier.fillMaxSize(),
                        radius = 15,
                        scale = 2f
                    )
                    // Declared after the image, so it is drawn on top of it and spreads the
                    // darkening gradient over the whole 250 dp header.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(brush = backgroundBrush)
                    )
                }
                // weight(1f) gives this box all of the column height that is left after the 250 dp
                // header.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .weight(1f)
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = RectangleShape
                        )
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        shape = RectangleShape
                    )
            )
        }
    }
}

fun ViewPager2.setCurrentPageWithoutAnimation(page: Int) {
    (getChildAt(0) as? RecyclerView)?.setItemAnimator(null)
    // Passing false makes ViewPager2 jump straight to the page instead of scrolling smoothly to
    // it.
    setCurrentItem(page, false)
}
