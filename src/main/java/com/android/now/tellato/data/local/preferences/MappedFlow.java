/*
 * A Flow that wraps an upstream flow, built the same way as FilteredFlow. Kind 0 wraps the
 * downstream collector in MappedCollector, and any other kind wraps it in BooleanFilterCollector.
 * Upstream is then collected into that wrapper, so values reach the caller only through the
 * wrapper.
 */
package com.android.now.tellato.data.local.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final int kind;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object re = upstream.collect(new MappedCollector(collector), continuation);
                // The result is either the suspension marker, returned so the coroutine can resume
                // later, or Unit once collection completes.
                return re == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? re : Unit.INSTANCE;
            }

            default: {
                Object r = upstream.collect(new com.android.now.tellato.presentation.viewmodel.BooleanFilterCollector(collector), continuation);
                return r == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? r : Unit.INSTANCE;
            }
        }
    }

    public final Flow upstream;

    public MappedFlow(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }
}
