package com.android.now.shortdrama.ui.components.drama

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import app.reward.RecommendCategory
import com.android.now.shortdrama.data.model.ShortPlayModel

/** The grid's section flags as the exposure sets them (carousel, trending, anime, new), for the grid's content. */
val GridSectionFlags = compositionLocalOf<List<MutableState<Boolean>>?> { null }

/**
 * Reports the popular grid's dramas and sections as they come on screen, while the grid is the
 * shown one ([isActive]); the flags say which sections have been shown.
 */
@Composable
fun DramaGridExposure(
    gridState: LazyStaggeredGridState,
    dramas: List<Any?>,
    newDramas: List<Any?>,
    animeDramas: List<Any?>,
    rankingDramas: List<Any?>,
    subCategoryRecommendations: List<Any?>,
    isActive: Boolean,
    newShown: MutableState<Boolean>,
    animeShown: MutableState<Boolean>,
    rankingShown: MutableState<Boolean>,
    subCategoryShown: MutableState<Boolean>,
) {
    val exposedItemIndices = remember { mutableSetOf<Int>() }
    LaunchedEffect(isActive, dramas, newDramas, animeDramas, rankingDramas, subCategoryRecommendations) {
        trackPopularDramaGrid(
            isActive, subCategoryShown, rankingShown, animeShown, newShown,
            dramas.filterIsInstance<ShortPlayModel>(), newDramas.filterIsInstance<ShortPlayModel>(),
            animeDramas.filterIsInstance<ShortPlayModel>(), rankingDramas.filterIsInstance<ShortPlayModel>(),
            subCategoryRecommendations.filterIsInstance<RecommendCategory>(),
            gridState, exposedItemIndices
        )
    }
}
