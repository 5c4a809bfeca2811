/*
 * Runs either TabRow or SplashActivity.SplashContent again with a given Composer, depending on
 * which constructor built the object. The value and target slots are shared between the two uses.
 * value is a TabRow argument in one case and a changed mask in the other, and target is either a
 * Function1 or the activity.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.android.now.shortdrama.ui.screens.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda; {@code kind} selects which composable is recomposed. */
public final class SplashContentLambda implements Function2 {
    public final int kind;
    /**
     * For kind 0 this is the first TabRow argument. For kind 1 it is the caller's changed mask,
     * which invoke ORs with 1.
     */
    public final int value;
    public final Object target;

    /**
     * Kind 0 constructor. target must be a Function1, because invoke casts it to one.
     */
    public SplashContentLambda(int value, int changedFlags, Function1 target) {
        kind = 0;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    Function1 function = (Function1) target;
                    Composer composer = (Composer) composerArg;
                    // TabRow gets a mask built from the literal 1, independent of value.
                    ComponentsKt.TabRow(value, function, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    SplashActivity activity = (SplashActivity) target;
                    Composer composer = (Composer) composerArg;
                    int stable = SplashActivity.$stable;
                    // Example: value 4 gives 4 | 1 = 5 before updateChangedFlags. A value of 0
                    // gives 1.
                    activity.SplashContent(composer, RecomposeScopeImplKt.updateChangedFlags(value | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind 1 constructor. target must be the activity whose SplashContent is to be run again.
     */
    public SplashContentLambda(SplashActivity target, int value) {
        kind = 1;
        this.target = target;
        this.value = value;
    }
}
