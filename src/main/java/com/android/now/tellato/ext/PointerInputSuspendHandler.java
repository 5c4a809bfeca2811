/*
 * Handles a Compose pointer input block by passing a FeedListCallback built with selector 2 and
 * null to the scope's L0, then applying the coroutine suspension protocol to the result.
 */
package com.android.now.tellato.ext;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.s0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PointerInputSuspendHandler implements PointerInputEventHandler {
    public static final PointerInputSuspendHandler INSTANCE = new PointerInputSuspendHandler();

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        FeedListCallback feedListCallback = new FeedListCallback(2, null);
        // The cast assumes the scope is an s0_2; any other PointerInputScope raises
        // ClassCastException.
        Object result = ((s0_2) pointerInputScope).L0(feedListCallback, continuation);
        // The suspension marker must be returned unchanged so the caller suspends; any completed
        // result becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
