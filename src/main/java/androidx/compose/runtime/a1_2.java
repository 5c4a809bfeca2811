/*
 * A coroutine context element that a context finds under key z0.b, and whose h receives a
 * continuation and a one-argument block.
 */
package androidx.compose.runtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface a1_2 extends CoroutineContext.Element {

    Object h(Continuation continuation, Function1 block);

    @Override
    default CoroutineContext.Key getKey(){
        return z0.b;
    }
}
