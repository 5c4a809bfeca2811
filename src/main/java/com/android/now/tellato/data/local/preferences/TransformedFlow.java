/*
 * A Flow that wraps an upstream flow, built the same way as FilteredFlow and MappedFlow. Kind 0
 * wraps the downstream collector in TransformedCollector, and any other kind wraps it in
 * TrueFilterCollector. Upstream is then collected into that wrapper, so every emission passes
 * through the wrapper before reaching the caller.
 */
package com.android.now.tellato.data.local.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedFlow implements Flow {
    public final Flow upstream;
    public final int kind;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object re = upstream.collect(new TransformedCollector(collector), continuation);
                // The suspension marker is passed through so the coroutine can resume later. Once
                // upstream completes, Unit is returned.
                return re == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? re : Unit.INSTANCE;
            }

            default: {
                Object r = upstream.collect(new com.android.now.shortdrama.presentation.viewmodel.TrueFilterCollector(collector), continuation);
                return r == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? r : Unit.INSTANCE;
            }
        }
    }

    public TransformedFlow(Flow upstream, int i) {
        this.kind = i;
        this.upstream = upstream;
    }
}
