/*
 * Function0 that builds a log message about player state. It uses a captured prefix plus two MutableState
 * holders read when invoke runs: one for the current media item index and one for the current
 * video URL. Variant 0 reads the index with DramaCarouselComposables.readIndex and any other value
 * reads it with RecommendScreenKt.intStateValue. Otherwise the message text is the same.
 */
package com.android.now.shortdrama.ui.components.drama;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import com.android.now.shortdrama.ui.screens.recommend.RecommendScreenKt;

public final class PlayerStateLog implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final String $prefix;
    public final MutableState $currentIndexState;
    public final MutableState $currentVideoUrlState;

    public PlayerStateLog(String prefix, MutableState currentIndexState, MutableState currentVideoUrlState, int variant) {
        this.variant = variant;
        this.$prefix = prefix;
        this.$currentIndexState = currentIndexState;
        this.$currentVideoUrlState = currentVideoUrlState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    int iReadIndex = DramaCarouselComposables.readIndex(this.$currentIndexState);
                    // The URL holder's value is cast to String. If the holder contains null,
                    // StringBuilder.append prints "null".
                    String str = (String) this.$currentVideoUrlState.getValue();
                    // The p_2.o helper receives the index, the fixed text pieces and the prefix,
                    // and the URL is appended last.
                    return androidx.compose.ui.input.pointer.p_2.o(iReadIndex, "\u64ad\u653e\u5668\u72b6\u6001\u53d8\u5316: ", this.$prefix,
                            ", currentMediaItemIndex=", ", currentVideoUrl=").append(str).toString();
                }
            default:
                {
                    int iIntStateValue = RecommendScreenKt.intStateValue(this.$currentIndexState);
                    String str3 = (String) this.$currentVideoUrlState.getValue();
                    return androidx.compose.ui.input.pointer.p_2.o(iIntStateValue, "\u64ad\u653e\u5668\u72b6\u6001\u53d8\u5316: ", this.$prefix,
                            ", currentMediaItemIndex=", ", currentVideoUrl=").append(str3).toString();
                }
        }
    }
}
