/*
 * Formats the scroll-direction flags and the vertical delta for enableSmartVerticalScroll logging.
 */
package com.android.now.shortdrama.ui.components.play;

import kotlin.jvm.functions.Function0;

public final class SmartScrollLog implements Function0 {

    public final boolean canScrollUp;
    public final boolean canScrollDown;
    public final float deltaY;

    /**
     * The constructor takes deltaY first, unlike the field order. A call with -12.5f, true, false
     * prints canScrollUp: true, canScrollDown: false, deltaY: -12.5.
     */
    public SmartScrollLog(float deltaY, boolean canScrollUp, boolean canScrollDown) {
        this.canScrollUp = canScrollUp;
        this.canScrollDown = canScrollDown;
        this.deltaY = deltaY;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "enableSmartVerticalScroll::: canScrollUp: " + this.canScrollUp + ", canScrollDown: " + this.canScrollDown + ", deltaY: " + this.deltaY;
    }
}
