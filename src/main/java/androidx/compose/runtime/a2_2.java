/*
 * Wraps a MutableState together with a coroutine context. Value reads and writes pass straight to
 * the wrapped state, and getCoroutineContext returns the context fixed at construction.
 */
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;

public final class a2_2 implements z1_2, MutableState {
    public final CoroutineContext c;
    public final MutableState b;

    public a2_2(MutableState state, CoroutineContext coroutineContext){
        this.b = state;
        this.c = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return c;
    }

    @Override
    public Object getValue() {
        return b.getValue();
    }

    @Override
    public void setValue(Object value) {
        b.setValue(value);
    }
}
