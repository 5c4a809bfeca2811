/*
 * Wraps another zero-argument function and forwards each call to it. Every id except 8 runs the
 * wrapped function, drops its result and returns Unit; id 8 returns the wrapped function's result
 * as a List instead.
 */
package com.android.now.shortdrama.ui.screens.recommend;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    /**
     * Values 0 to 7 and any value above 8 all behave the same way.
     */
    public final int $caseId;
    public final Function0 $this_apply;

    public ClickAction(int i, Function0 function0) {
        this.$caseId = i;
        this.$this_apply = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.$caseId;
        Function0 function0 = this.$this_apply;
        switch (i) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                List list;
                try {
                    // A result that is not a List throws ClassCastException inside the try; that
                    // is not an SSLPeerUnverifiedException, so it is rethrown.
                    list = (List) function0.invoke();
                } catch (Exception e) {
                    // The Kotlin lambda may throw this checked exception without declaring it.
                    if (!(e instanceof SSLPeerUnverifiedException)) {
                        throw e;
                    }
                    // Only an SSLPeerUnverifiedException becomes an empty list; every other
                    // exception leaves the method as it was thrown.
                    list = CollectionsKt.emptyList();
                }
                return list;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
