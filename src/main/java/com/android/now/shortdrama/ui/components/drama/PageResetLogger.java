/*
 * Produces one of four log messages about pager position on demand. The mode chooses the text, and
 * two integers and their label fragments are passed to i.m.
 */
package com.android.now.shortdrama.ui.components.drama;

import androidx.compose.runtime.State;

import com.android.now.shortdrama.ui.screens.main.MainActivity;

import kotlin.jvm.functions.Function0;

public final class PageResetLogger implements Function0 {

    public final int mode;
    public final int page;
    public final State pagerState;

    public PageResetLogger(int page, State pagerState, int mode) {
        this.mode = mode;
        this.page = page;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes 0 and 1 pair the pager's current index from DramaCarouselComposables.currentIndex
        // with page, under different labels. Mode 2 uses the same pair for the reset itself, with
        // page placed after the target-page label.
        switch (this.mode) {
            case 0:
                return com.ss.ttvideoengine.i.m(DramaCarouselComposables.currentIndex(this.pagerState), this.page,
                        "\u8fb9\u754c\u91cd\u7f6e: \u6ed1\u52a8\u5230\u7b2c\u4e00\u4efd\uff0c\u51c6\u5907\u91cd\u7f6e: currentPage=",
                        ", originalSize=");
            case 1:
                return com.ss.ttvideoengine.i.m(DramaCarouselComposables.currentIndex(this.pagerState), this.page,
                        "\u8fb9\u754c\u91cd\u7f6e: \u6ed1\u52a8\u5230\u6700\u540e\u4e00\u4efd\uff0c\u51c6\u5907\u91cd\u7f6e: currentPage=",
                        ", originalSize=");
            case 2:
                return com.ss.ttvideoengine.i.m(DramaCarouselComposables.currentIndex(this.pagerState), this.page,
                        "\u6267\u884c\u8fb9\u754c\u91cd\u7f6e: currentPage=", " -> targetPage=");
            default: {
                int stableFlag = MainActivity.stableFlag;
                // Any mode from 3 up, or below 0, compares page with the pager state's own value.
                // That value must be a Number, or the cast throws ClassCastException.
                return com.ss.ttvideoengine.i.m(this.page, ((Number) this.pagerState.getValue()).intValue(),
                        "initBottomTabIndex = ", " vs selectedTab = ");
            }
        }
    }
}
