/*
 * Stateless pointer input handler, shared as one instance, that hands the pointer scope a new
 * awaitPointerEvents block and waits on it as a coroutine.
 */
package com.android.now.uicomponent.common;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AwaitPointerEventHandler implements PointerInputEventHandler {

    public static final AwaitPointerEventHandler instance = new AwaitPointerEventHandler();

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = scope.awaitPointerEventScope(PointerInputAwaitLambdaKt.getAwaitPointerEvents(), continuation);
        // If it suspends, the COROUTINE_SUSPENDED marker is passed up unchanged so the caller
        // resumes later; any other result means it finished and is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
