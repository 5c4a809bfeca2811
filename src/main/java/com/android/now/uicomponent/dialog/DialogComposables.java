/*
 * Holds one static composable lambda built from SkippableDialogContent, created once at class load.
 */
package com.android.now.uicomponent.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {

    public static final ComposableLambda dialogContent =
            ComposableLambdaKt.composableLambdaInstance(28321294, false, SkippableDialogContent.instance);
}
