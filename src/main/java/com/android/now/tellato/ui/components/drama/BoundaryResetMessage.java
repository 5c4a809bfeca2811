/*
 * Builds a log message only when invoke is called, not when the object is created. The mode set at
 * construction picks one of two formats. Mode 0 reports the pager's scroll flag and the shared
 * state read as a Boolean. Any other mode reports the current page and the same state read as a
 * String.
 */
package com.android.now.tellato.ui.components.drama;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.android.now.tellato.ui.screens.recommend.RecommendScreenKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class BoundaryResetMessage implements Function0 {

    public final PagerState pagerState;
    public final MutableState isResetting;
    public final int mode;

    public BoundaryResetMessage(PagerState pagerState, MutableState state, int mode) {
        this.mode = mode;
        this.pagerState = pagerState;
        this.isResetting = state;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        State state = this.isResetting;
        PagerState pagerState = this.pagerState;
        // The single state field is cast differently per mode. A caller must pass a Boolean-valued
        // state for mode 0 and a String-valued one otherwise, or the cast throws
        // ClassCastException.
        switch (mode) {
            case 0:
                return "边界重置检查: 正在滑动或重置中，跳过: isScrollInProgress=" + pagerState.isScrollInProgress() + ", isResetting=" + ((Boolean) state.getValue()).booleanValue();
            default: {
                int currentPage = pagerState.getCurrentPage();
                Lazy lazyInstance = RecommendScreenKt.getDefaultHomeLazy();
                return "自动切换逻辑检查: currentPage=" + currentPage + ", currentVideoUrl=" + ((String) state.getValue());
            }
        }
    }
}
