/*
 * Formats one of three exposure log lines from two ints and a list, with mode choosing the format.
 * Only the list's size is read, never its elements, so the list may hold anything.
 */
package com.android.now.tellato.ui.components.drama;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ExposureLogMessage implements Function0 {

    public final int mode;
    public final List items;
    public final int index;
    public final int offset;

    public ExposureLogMessage(int index, int offset, int mode, List items) {
        this.mode = mode;
        this.index = index;
        this.offset = offset;
        this.items = items;
    }

    /**
     * This constructor fixes mode 0, where index and offset are printed as the viewport start and
     * end.
     */
    public ExposureLogMessage(int index, int offset, List items) {
        this.mode = 0;
        this.items = items;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        List items = this.items;
        int index = this.index;
        int offset = this.offset;
        switch (mode) {
            case 0:
                return "可见items变化: visibleCount=" + items.size() + ", viewportStart=" + index + ", viewportEnd=" + offset;
            case 1:
                return "⚠️ recommendationIndex超出范围: itemIndex=" + index + ", recommendationIndex=" + offset + ", subCategoryRecommendations.size=" + items.size();
            // Any mode other than 0 or 1 lands here; for example, mode 2 with a five-element list
            // prints restCount=5.
            default:
                int size = items.size();
                return "✅ 首页waterfall模块曝光（整体）: itemIndex=" + index + ", waterfallRelativeIndex=" + offset + ", restCount=" + size + ", event=home_waterfall_show";
        }
    }
}
