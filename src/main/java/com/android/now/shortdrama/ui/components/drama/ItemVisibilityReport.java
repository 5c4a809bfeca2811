/*
 * Captures the measurements of one staggered-grid item's visibility check and turns them into a
 * single log line on invoke. Nothing is recomputed here. The item index is read from the
 * LazyStaggeredGridItemInfo at invoke time, and every other number is the value given to the
 * constructor, so the text shows whatever the caller computed.
 */
package com.android.now.shortdrama.ui.components.drama;

import kotlin.jvm.functions.Function0;

public final class ItemVisibilityReport implements Function0 {

    public ItemVisibilityReport(androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo state, int itemTop, int itemBottom, int itemHeight, int viewportStart, int viewportEnd, int visibleTop, int visibleBottom, int visibleHeight, int visibleRatio, float threshold, float minRequired, boolean qualified) {
        this.state = state;
        this.itemTop = itemTop;
        this.itemBottom = itemBottom;
        this.itemHeight = itemHeight;
        this.viewportStart = viewportStart;
        this.viewportEnd = viewportEnd;
        this.visibleTop = visibleTop;
        this.visibleBottom = visibleBottom;
        this.visibleHeight = visibleHeight;
        this.visibleRatio = visibleRatio;
        this.threshold = threshold;
        this.minRequired = minRequired;
        this.qualified = qualified;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.state.getIndex();
        // threshold is a fraction that becomes a whole percent by truncation, so 0.5f gives 50 and
        // 0.339f gives 33.
        int thresholdPercent = (int) (this.threshold * 100);
        // minRequired is truncated toward zero, so 120.9 prints as 120.
        int minRequiredPx = (int) this.minRequired;
        // The label fragments are passed in the same order as the fields, from itemTop through
        // minRequired. Each value's unit, px or %, opens the label that follows it. qualified is
        // appended last, straight onto sb, before the text is returned.
        StringBuilder sb = androidx.privacysandbox.ads.adservices.java.internal.a_2.u(index, this.itemTop, "item",
                "\u53ef\u89c1\u6027\u68c0\u67e5: itemTop=", "px, itemBottom=");
        androidx.compose.ui.input.pointer.p_2.x(sb, this.itemBottom, "px, itemHeight=", this.itemHeight, "px, viewportStart=");
        androidx.compose.ui.input.pointer.p_2.x(sb, this.viewportStart, "px, viewportEnd=", this.viewportEnd, "px, visibleTop=");
        androidx.compose.ui.input.pointer.p_2.x(sb, this.visibleTop, "px, visibleBottom=", this.visibleBottom, "px, visibleHeight=");
        androidx.compose.ui.input.pointer.p_2.x(sb, this.visibleHeight, "px, visibleRatio=", this.visibleRatio, "%, threshold=");
        androidx.compose.ui.input.pointer.p_2.x(sb, thresholdPercent, "%, minRequired=", minRequiredPx, "px, qualified=");
        return sb.append(this.qualified).toString();
    }

    public final androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo state;

    public final int itemTop;
    public final int itemBottom;
    public final int itemHeight;
    public final int viewportStart;
    public final int viewportEnd;
    public final int visibleTop;
    public final int visibleBottom;
    public final int visibleHeight;
    public final int visibleRatio;
    public final float threshold;
    public final float minRequired;
    public final boolean qualified;
}
