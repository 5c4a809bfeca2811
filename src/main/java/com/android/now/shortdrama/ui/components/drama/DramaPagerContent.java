/*
 * Compose restart block for DramaCarouselComposables.dramaBannerItem. It holds all sixteen
 * arguments of an earlier call plus its changed flags and replays them with the composer it
 * receives. The captured values include a timeout, paddings and offsets, image and content sizes,
 * the drama, a playing flag, an o0_2 player, a pager state, a coroutine scope, a nested content
 * lambda and a page-change callback.
 */
package com.android.now.shortdrama.ui.components.drama;

import com.android.now.tellato.data.resource.control.DramaDetailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DramaPagerContent implements Function2 {
    public final long $timeoutMillis;
    public final float $topPadding;
    public final DramaDetailData $drama;
    public final boolean $isPlaying;
    public final float $contentOffset;
    public final int $imageWidth;
    public final int $imageHeight;
    public final int $contentWidth;
    public final androidx.media3.common.o0_2 $player;
    public final String $contentTitle;
    public final boolean $userScrollEnabled;
    /**
     * The pager state, the scope and the player are stored as references, so the replayed call
     * works on the same objects that the first call received.
     */
    public final androidx.compose.foundation.pager.PagerState $pagerState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final boolean $enabled;
    public final Function2 $content;
    public final Function1 $onPageChange;
    public final int $$changed;

    /**
     * Parameters arrive in exactly the order dramaBannerItem expects. Adding or reordering one
     * therefore means changing the constructor, the matching field and the call in invoke
     * together.
     */
    public DramaPagerContent(long timeoutMillis, float topPadding, DramaDetailData drama, boolean isPlaying,
            float contentOffset, int imageWidth, int imageHeight, int contentWidth,
            androidx.media3.common.o0_2 player, String contentTitle, boolean userScrollEnabled,
            androidx.compose.foundation.pager.PagerState pagerState, kotlinx.coroutines.CoroutineScope scope, boolean enabled,
            Function2 content, Function1 onPageChange, int $$changed) {
        this.$timeoutMillis = timeoutMillis;
        this.$topPadding = topPadding;
        this.$drama = drama;
        this.$isPlaying = isPlaying;
        this.$contentOffset = contentOffset;
        this.$imageWidth = imageWidth;
        this.$imageHeight = imageHeight;
        this.$contentWidth = contentWidth;
        this.$player = player;
        this.$contentTitle = contentTitle;
        this.$userScrollEnabled = userScrollEnabled;
        this.$pagerState = pagerState;
        this.$scope = scope;
        this.$enabled = enabled;
        this.$content = content;
        this.$onPageChange = onPageChange;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of $$changed is set before updateChangedFlags. The second invoke argument
        // is ignored.
        DramaCarouselComposables.dramaBannerItem(this.$timeoutMillis, this.$topPadding, this.$drama, this.$isPlaying, this.$contentOffset, this.$imageWidth, this.$imageHeight, this.$contentWidth, this.$player, this.$contentTitle, this.$userScrollEnabled, this.$pagerState, this.$scope, this.$enabled, this.$content, this.$onPageChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
