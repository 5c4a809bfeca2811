/*
 * Stateless composable body that draws nothing, shared as one instance and wrapped by
 * DialogComposables as dialog content.
 */
package com.android.now.uicomponent.dialog;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Empty composable content; only skips its group when nothing changed.
 */
public final class SkippableDialogContent implements Function2 {

    public static final SkippableDialogContent instance = new SkippableDialogContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only when the low two bits equal 2 may the group be skipped; flags 6 (binary 110) give
        // 2, while 7 gives 3 and returns without calling skipToGroupEnd.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer composerImpl = composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
