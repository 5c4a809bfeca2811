/*
 * Formats a playback-state log line from a pager, a String state and a second flag state, with the
 * constructor overload choosing the mode. Mode 0 prints the video URL, the pager's scroll flag and
 * the flag as resolved by RecommendScreenKt.booleanValueOf. Any other mode prints the flag cast
 * straight to Boolean, the URL and the current page. All values are read inside invoke, so the
 * line shows them as they are when logged, not when built.
 */
package com.android.now.tellato.ui.components.drama;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.android.now.tellato.ui.screens.recommend.RecommendScreenKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PlaybackStateMessage implements Function0 {

    public final PagerState pagerState;
    public final State flagState;
    public final MutableState videoUrlState;
    public final int mode;

    public PlaybackStateMessage(PagerState pagerState, MutableState videoUrlState, State flagState) {
        this.mode = 0;
        this.pagerState = pagerState;
        this.videoUrlState = videoUrlState;
        this.flagState = flagState;
    }

    /**
     * The overloads differ only in argument order, and that order picks the mode: (pager, MutableState,
     * State) gives 0 and (pager, State, MutableState) gives 1. Swapping the arguments changes the message.
     */
    public PlaybackStateMessage(PagerState pagerState, State flagState, MutableState videoUrlState) {
        this.mode = 1;
        this.pagerState = pagerState;
        this.flagState = flagState;
        this.videoUrlState = videoUrlState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        State flagState = this.flagState;
        State videoUrlState = this.videoUrlState;
        PagerState pagerState = this.pagerState;
        // A null URL prints as the text null. In mode 1, a null flag value throws
        // NullPointerException when unboxed, while mode 0 hands the State object to
        // booleanValueOf.
        switch (mode) {
            case 0:
                return "页面变为活跃状态，检查是否需要恢复播放: currentVideoUrl=" + ((String) videoUrlState.getValue()) + ", isScrollInProgress=" + pagerState.isScrollInProgress() + ", enableAbSwitch=" + RecommendScreenKt.booleanValueOf(flagState);
            default: {
                Lazy lazyInstance = RecommendScreenKt.getDefaultHomeLazy();
                return "视频完成检查: videoCompleted=" + ((Boolean) flagState.getValue()).booleanValue() + ", currentVideoUrl=" + ((String) videoUrlState.getValue()) + ", currentPage=" + pagerState.getCurrentPage();
            }
        }
    }
}
