/*
 * Calls DramaRecommendPager with the variant, drama list, position and two callbacks captured at
 * construction, passing the composer and b_2.u(1) as the last two arguments; both $caseId values
 * run the identical call.
 */
package com.android.now.shortdrama.ui.screens.recommend;

import dramas.DramaList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecommendScreenLambda implements Function2 {
    public final int $caseId;
    public final int $position;
    public final Function0 $onRetry;
    public final Function1 $onSelect;
    public final DramaList $state;
    public final int $variant;

    /**
     * Arguments map by position: i to $variant, i2 to $position, and the last one, i4, to $caseId.
     */
    public RecommendScreenLambda(int i, DramaList dramaList, int i2, Function1 function1, Function0 function0, int i3, int i4) {
        this.$caseId = i4;
        this.$variant = i;
        this.$state = dramaList;
        this.$position = i2;
        this.$onSelect = function1;
        this.$onRetry = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$caseId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            case 0:
                // The int given to b_2.u here is always 1, whatever flags the caller holds.
                RecommendScreenKt.DramaRecommendPager(this.$variant, this.$state, this.$position, this.$onSelect, this.$onRetry, composer, androidx.compose.runtime.b_2.u(1));
                break;
            default:
                RecommendScreenKt.DramaRecommendPager(this.$variant, this.$state, this.$position, this.$onSelect, this.$onRetry, composer, androidx.compose.runtime.b_2.u(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
