/*
 * Turns a one-argument callback and a fixed index into a no-argument action. invoke boxes the
 * index, passes it to the callback, drops the callback's result and returns Unit. Both branches do
 * the same thing, so the mode value never changes the outcome.
 */
package com.android.now.tellato.ui.components.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexInvoker implements Function0 {

    public final int mode;
    public final Function1 callback;
    public final int index;

    public IndexInvoker(int index, int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer num;
        int mode = this.mode;
        Function1 callback = this.callback;
        int index = this.index;
        switch (mode) {
            case 0:
                num = Integer.valueOf(index);
                callback.invoke(num);
                return Unit.INSTANCE;
            default:
                num = Integer.valueOf(index);
                callback.invoke(num);
                return Unit.INSTANCE;
        }
    }
}
