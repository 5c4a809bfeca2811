/*
 * Recomposition callback that replays one call to t0.c_2.H with the dialog arguments captured when
 * it was created. Compose invokes it with a composer and an Integer; the Integer is only
 * null-checked, and the captured changedFlags are used in its place.
 */
package com.android.now.uicomponent.dialog;

import androidx.compose.runtime.Composer;

import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {

    public final n_2 content;

    public final Function0 onDismiss;

    public final boolean cancelable;

    public final boolean dismissOnOutsideTap;

    public final int changedFlags;

    public DialogContentLambda(n_2 content, Function0 onDismiss, boolean cancelable, boolean dismissOnOutsideTap, int changedFlags) {
        this.content = content;
        this.onDismiss = onDismiss;
        this.cancelable = cancelable;
        this.dismissOnOutsideTap = dismissOnOutsideTap;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs 1 into changedFlags before b_2.u converts it, so the low bit is always set; for
        // example flags 6 become 7.
        t0.c_2.H(this.content, this.onDismiss, this.cancelable, this.dismissOnOutsideTap, composer, androidx.compose.runtime.b_2.u(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
