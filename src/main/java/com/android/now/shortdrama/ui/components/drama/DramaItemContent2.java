/*
 * Compose restart block that draws a page indicator from a captured index, a flags value and a
 * modifier. Variant 0 calls DramaCarouselComposables.pageIndicator and any other value calls
 * RecommendScreenKt.PagerIndicator. Both get identical arguments and the same flags from
 * updateChangedFlags(385).
 */
package com.android.now.shortdrama.ui.components.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.android.now.shortdrama.ui.screens.recommend.RecommendScreenKt;

public final class DramaItemContent2 implements Function2 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final int $index;
    public final int $flags;
    public final Modifier $modifier;

    public DramaItemContent2(int index, int flags, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$index = index;
        this.$flags = flags;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer cast happens before the switch because both branches need it. The second
        // invoke argument is never read.
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                DramaCarouselComposables.pageIndicator(this.$index, this.$flags, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                RecommendScreenKt.PagerIndicator(this.$index, this.$flags, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
