/*
 * Wraps a call to DramaComposables.PlayerControls so it can run later with a composer, passing the
 * showControls, enabled and onDismiss values captured at construction.
 */
package com.android.now.shortdrama.ui.screens.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DramaScreenLambda2 implements Function2 {
    public final Function0 onDismiss;
    public final boolean enabled;
    public final boolean showControls;

    /**
     * Whatever changedFlags is given here, invoke always passes b_2.u(1) as the flags argument, so
     * the stored fields are the only inputs that reach PlayerControls.
     */
    public DramaScreenLambda2(boolean showControls, boolean enabled, Function0 onDismiss, int changedFlags) {
        this.showControls = showControls;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = androidx.compose.runtime.b_2.u(1);
        DramaComposables.PlayerControls(this.showControls, this.enabled, this.onDismiss, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
