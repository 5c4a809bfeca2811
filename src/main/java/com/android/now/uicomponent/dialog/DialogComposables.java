/*
 * Holds one static n_2 built from SkippableDialogContent, created once at class load.
 */
package com.android.now.uicomponent.dialog;

import j0.n_2;

public abstract class DialogComposables {

    public static final n_2 dialogContent =
            new n_2(28321294, SkippableDialogContent.instance, false);
}
