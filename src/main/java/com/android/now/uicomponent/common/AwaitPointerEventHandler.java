/*
 * Stateless pointer input handler, shared as one instance, that hands the pointer scope a new
 * PointerInputAwaitLambda and waits on it as a coroutine.
 */
package com.android.now.uicomponent.common;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.a0_2;
import androidx.compose.ui.input.pointer.s0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AwaitPointerEventHandler implements PointerInputEventHandler {

    public static final AwaitPointerEventHandler instance = new AwaitPointerEventHandler();

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(a0_2 scope, Continuation continuation) {
        Object result = ((s0_2) scope).L0(new PointerInputAwaitLambda(2, null), continuation);
        // If L0 suspends, the COROUTINE_SUSPENDED marker is passed up unchanged so the caller
        // resumes later; any other result means it finished and is reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
