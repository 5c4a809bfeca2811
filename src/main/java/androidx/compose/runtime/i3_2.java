/*
 * Flow collector whose b writes each emitted value into the wrapped state, which must be an a2_2,
 * then returns Unit.
 */
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class i3_2 implements kotlinx.coroutines.flow.h {
    public final z1_2 c;
    public final int b;

    public i3_2(z1_2 state, int kind) {
        this.b = kind;
        this.c = state;
    }


    @Override
    public Object b(Object value, Continuation continuation) {
        ((a2_2)c).setValue(value);
        return Unit.INSTANCE;
    }

}
