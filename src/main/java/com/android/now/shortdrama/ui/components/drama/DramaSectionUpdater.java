/*
 * Compose restart block that replays DramaSections.RecommendationSection with a captured
 * RecommendCategory, an item click callback, two int values and a modifier. It uses the composer
 * passed as the first invoke argument.
 */
package com.android.now.shortdrama.ui.components.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.reward.RecommendCategory;

public final class DramaSectionUpdater implements Function2 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final RecommendCategory $state;
    public final Function1 $onItemClick;
    /**
     * These two ints reach RecommendationSection as plain positional arguments ahead of the
     * modifier. The flags the composer receives are computed separately, from a constant.
     */
    public final int $$default;
    public final int $$changed;
    public final Modifier $modifier;

    public DramaSectionUpdater(RecommendCategory state, Function1 onItemClick, int $$default, int $$changed,
            Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$state = state;
        this.$onItemClick = onItemClick;
        this.$$default = $$default;
        this.$$changed = $$changed;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Both variants make this same call with updateChangedFlags(24577), so the
                    // variant value does not change the call. The second invoke argument is
                    // ignored.
                    DramaSections.RecommendationSection(this.$state, this.$onItemClick, this.$$default, this.$$changed, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(24577));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    DramaSections.RecommendationSection(this.$state, this.$onItemClick, this.$$default, this.$$changed, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(24577));
                    return Unit.INSTANCE;
                }
        }
    }
}
