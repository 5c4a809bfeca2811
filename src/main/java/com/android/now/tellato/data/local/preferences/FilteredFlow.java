/*
 * A Flow that wraps an upstream flow and changes how its values reach the caller. On collect, it
 * wraps the downstream collector in FilterCollector when kind is 0, or in ListEmitCollector for
 * any other kind. It then collects upstream into that wrapper, so every upstream emission passes
 * through the wrapper first. The flow holds no state besides the upstream reference and the kind.
 */
package com.android.now.tellato.data.local.preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {
    public final int kind;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                FilterCollector filterCollector = new FilterCollector(collector);
                Object re = upstream.collect(filterCollector, continuation);
                // When upstream suspends, the marker is passed back unchanged so the coroutine can
                // resume later. Otherwise collection has finished and Unit is the result.
                return re == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? re : Unit.INSTANCE;
            }

            default: {
                com.android.now.tellato.presentation.viewmodel.ListEmitCollector listEmitCollector = new com.android.now.tellato.presentation.viewmodel.ListEmitCollector(collector);
                Object r = upstream.collect(listEmitCollector, continuation);
                return r == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? r : Unit.INSTANCE;
            }
        }
    }

    public final Flow upstream;

    public FilteredFlow(Flow upstream, int i) {
        this.kind = i;
        this.upstream = upstream;
    }
}
