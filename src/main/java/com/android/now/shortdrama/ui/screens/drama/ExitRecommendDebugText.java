/*
 * Lazily builds a back-press debug message that reports shouldShowExitRecommend and the items of
 * data joined with newlines. The two modes differ only in which ItemFormatter variant, 13 or 21,
 * turns each item into text.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.shortdrama.data.repository.network.ItemFormatter;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ExitRecommendDebugText implements Function0 {
    public final int mode;
    public final ImmutableList data;
    public final boolean shouldShowExitRecommend;

    public ExitRecommendDebugText(boolean shouldShowExitRecommend, ImmutableList data, int mode) {
        this.mode = mode;
        this.shouldShowExitRecommend = shouldShowExitRecommend;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ItemFormatter transform = new ItemFormatter(13);
                // Each item becomes one line through the formatter, so a three-item list produces
                // three lines after "data = ".
                String s = CollectionsKt.joinToString(this.data, "\n", "", "", -1, "...", transform);
                return "handleOnBackPressed::: >>> shouldShowExitRecommend = " + this.shouldShowExitRecommend + " , data = " + s;
            default:
                ItemFormatter transform2 = new ItemFormatter(21);
                String s2 = CollectionsKt.joinToString(this.data, "\n", "", "", -1, "...", transform2);
                return "handleOnBackPressed::: >>> shouldShowExitRecommend = " + this.shouldShowExitRecommend + " , data = " + s2;
        }
    }
}
