/*
 * Function0 that builds a log message about a media item queue update from the list size, a target
 * index and the current index held in a shared MutableState state holder. It returns that text as its
 * result instead of Unit. The two variants differ only in the helper that reads the current index:
 * DramaCarouselComposables.readIndex for variant 0, RecommendScreenKt.intStateValue for any other
 * value. The helper receives the size, the target index and the label fragments, and the current
 * index is appended last.
 */
package com.android.now.shortdrama.ui.components.drama;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import com.android.now.shortdrama.ui.screens.recommend.RecommendScreenKt;

public final class QueuePlaybackAction implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final List $mediaItems;
    public final int $targetIndex;
    public final MutableState $currentIndexState;

    public QueuePlaybackAction(List mediaItems, int targetIndex, MutableState currentIndexState, int variant) {
        this.variant = variant;
        this.$mediaItems = mediaItems;
        this.$targetIndex = targetIndex;
        this.$currentIndexState = currentIndexState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // The size and the index are read each time invoke runs, not when the action
                    // is built, so the message reflects the list and the state holder at the
                    // moment of the call.
                    int size = this.$mediaItems.size();
                    int iReadIndex = DramaCarouselComposables.readIndex(this.$currentIndexState);
                    return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(size, this.$targetIndex,
                            "\u66f4\u65b0 MediaItems: mediaItems.size=", ", targetIndex=", ", currentMediaItemIndex=")
                            .append(iReadIndex).toString();
                }
            default:
                {
                    int size2 = this.$mediaItems.size();
                    int iIntStateValue = RecommendScreenKt.intStateValue(this.$currentIndexState);
                    return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(size2, this.$targetIndex,
                            "\u66f4\u65b0 MediaItems: mediaItems.size=", ", targetIndex=", ", currentMediaItemIndex=")
                            .append(iIntStateValue).toString();
                }
        }
    }
}
