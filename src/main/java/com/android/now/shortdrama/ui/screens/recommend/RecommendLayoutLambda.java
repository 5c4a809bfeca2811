/*
 * Stores the arguments of one DramaItemCard call and repeats that call each time it is invoked
 * with a composer. The fifteen stored values are handed to DramaItemCard in constructor order,
 * followed by the composer and b_2.u($item | 1).
 */
package com.android.now.shortdrama.ui.screens.recommend;

import com.android.now.tellato.data.resource.control.DramaDetailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecommendLayoutLambda implements Function2 {
    public final String $coverUrl;
    public final boolean $coverVisible;
    public final Function2 $onEvent;
    public final long $durationTotal;
    public final float $heightPx;
    public final int $index;
    public final int $invisibleThreshold;
    public final boolean $isCurrentItem;
    public final int $item;
    public final Function1 $listState;
    public final float $maxSpeed;
    /**
     * Go by type and constructor position, not by name: $minSpeed holds the DramaDetailData,
     * $onPlayingChanged and $coverUrl hold strings, and $onPlayStart holds the media item.
     */
    public final DramaDetailData $minSpeed;
    public final androidx.media3.common.o0_2 $onPlayStart;
    public final String $onPlayingChanged;
    public final int $opacity;
    public final Function0 $this_apply;

    public RecommendLayoutLambda(int i, long j, float f, DramaDetailData dramaDetailData, boolean z, float f2, int i2, int i3, String str, androidx.media3.common.o0_2 mediaItem, String str2, boolean z2, Function2 function2, Function1 function1, Function0 function0, int i4) {
        this.$index = i;
        this.$durationTotal = j;
        this.$maxSpeed = f;
        this.$minSpeed = dramaDetailData;
        this.$isCurrentItem = z;
        this.$heightPx = f2;
        this.$invisibleThreshold = i2;
        this.$opacity = i3;
        this.$onPlayingChanged = str;
        this.$onPlayStart = mediaItem;
        this.$coverUrl = str2;
        this.$coverVisible = z2;
        this.$onEvent = function2;
        this.$listState = function1;
        this.$this_apply = function0;
        // The last constructor argument; invoke sets its bit 1 before passing it on, so 6 becomes
        // 7 and 7 stays 7.
        this.$item = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        RecommendScreenKt.DramaItemCard(this.$index, this.$durationTotal, this.$maxSpeed, this.$minSpeed, this.$isCurrentItem, this.$heightPx, this.$invisibleThreshold, this.$opacity, this.$onPlayingChanged, this.$onPlayStart, this.$coverUrl, this.$coverVisible, this.$onEvent, this.$listState, this.$this_apply, composer, androidx.compose.runtime.b_2.u(this.$item | 1));
        return Unit.INSTANCE;
    }
}
