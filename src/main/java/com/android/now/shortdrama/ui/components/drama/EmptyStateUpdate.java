/*
 * Compose restart block for four composables that take only a modifier. The variant picks
 * DramaCarouselComposables.emptyState (0), RewardComponentsKt.EmptyRewardState (1),
 * HomeScreenKt.LogoImage (2) or, for any other value, coil3.network.g_2.e.
 */
package com.android.now.shortdrama.ui.components.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.android.now.shortdrama.ui.screens.main.home.HomeScreenKt;
import com.android.now.shortdrama.ui.components.reward.RewardComponentsKt;

public final class EmptyStateUpdate implements Function2 {
    // Selects which composable this instance restarts.
    public final int variant;
    public final Modifier $modifier;

    public EmptyStateUpdate(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // The composer is the first invoke argument and the second is ignored. The one captured
        // modifier is shared by every branch.
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                // Variants 0 to 2 pass flags from updateChangedFlags(7). The default branch passes
                // updateChangedFlags(1) instead.
                DramaCarouselComposables.emptyState(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                RewardComponentsKt.EmptyRewardState(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                HomeScreenKt.LogoImage(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                coil3.network.g_2.e(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
