/*
 * Callback that reports a fixed choice to onSelected and returns Unit: index 0 passes 0, index 1
 * passes 1.
 */
package com.android.now.uicomponent.theme.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemeIndexCallback implements Function0 {

    public final int index;

    public final Function1 onSelected;

    public ThemeIndexCallback(int index, Function1 onSelected) {
        this.index = index;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Integer zero = 0;
                this.onSelected.invoke(zero);
                return Unit.INSTANCE;
            case 1:
                Integer one = 1;
                this.onSelected.invoke(one);
                return Unit.INSTANCE;
            // Every other index, negative or large, is clamped to 2, so onSelected only ever sees
            // 0, 1 or 2; for example index 5 reports 2.
            default:
                Integer two = 2;
                this.onSelected.invoke(two);
                return Unit.INSTANCE;
        }
    }
}
