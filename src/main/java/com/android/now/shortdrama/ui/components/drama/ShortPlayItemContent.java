/*
 * Compose restart block that replays DramaSections.Top3RankingCard with a captured index, a
 * ShortPlayModel, an item width, a selected index and a click callback.
 */
package com.android.now.shortdrama.ui.components.drama;

import com.android.now.shortdrama.data.model.ShortPlayModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShortPlayItemContent implements Function2 {
    public final int $index;
    public final ShortPlayModel $shortPlay;
    public final int $itemWidth;
    public final int $selectedIndex;
    public final Function1 $onClick;
    /**
     * Holds the flags from the original call. invoke sets their lowest bit before
     * updateChangedFlags and passes the result as Top3RankingCard's last argument.
     */
    public final int $$changed;

    public ShortPlayItemContent(int index, ShortPlayModel shortPlay, int itemWidth, int selectedIndex,
            Function1 onClick, int $$changed) {
        this.$index = index;
        this.$shortPlay = shortPlay;
        this.$itemWidth = itemWidth;
        this.$selectedIndex = selectedIndex;
        this.$onClick = onClick;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first invoke argument, the composer, is used; the second is ignored.
        DramaSections.RankingTopCard(this.$index, this.$shortPlay, this.$itemWidth, this.$selectedIndex, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
