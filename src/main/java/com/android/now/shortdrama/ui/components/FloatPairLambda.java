/*
 * Holds two floats and a flag for a ProgressFooter call and replays that call with the supplied
 * Composer. The mask is built from the literal 7, not from the changedFlags constructor argument.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPairLambda implements Function2 {
    public final float first;
    public final float second;
    public final boolean flag;

    public FloatPairLambda(float first, float second, int changedFlags, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The mask is fixed, so replays never depend on changed state captured at construction.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        ComponentsKt.ProgressFooter(first, this.second, flag, composer, changed);
        return Unit.INSTANCE;
    }
}
