/*
 * Wraps one of two popup composables as a two-argument composable lambda. Mode 0 draws
 * HomeScreenKt.showRewardPopup and mode 1 draws AdHostUtils.showAdHostPopup. Both get the same
 * stored title resource, modifier, confirm and dismiss callbacks and enabled flag. The mode is
 * fixed by which constructor is used.
 */
package com.android.now.tellato.ui.screens.main.home;

import androidx.compose.runtime.Composer;

import adhost.AdHostUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeDialogComposable implements Function2 {
    public final int mode;
	public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int titleRes;
	public final Function0 onConfirm;
	public final Function0 onDismiss;

	public HomeDialogComposable(androidx.compose.ui.Modifier qVar, boolean z, int i, Function0 function0, Function0 function02, int i2) {
		this.mode = 0;
		this.modifier = qVar;
        this.enabled = z;
        this.titleRes = i;
		this.onConfirm = function0;
		this.onDismiss = function02;
	}

	/**
	 * This constructor takes the callbacks before the title resource, unlike the one above, so
	 * callers must watch the argument order. It selects mode 1.
	 */
	public HomeDialogComposable(androidx.compose.ui.Modifier qVar, boolean z, Function0 onConfirm, Function0 onDismiss, int titleRes, int i) {
		this.mode = 1;
        this.modifier = qVar;
        this.enabled = z;
        this.onConfirm = onConfirm;
		this.onDismiss = onDismiss;
        this.titleRes = titleRes;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:{
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The reward popup receives b_2.u(1) as its int argument, while the ad host popup
                // below receives b_2.u(7).
                int changed = androidx.compose.runtime.b_2.u(1);
                HomeScreenKt.showRewardPopup(this.titleRes, changed, composer, this.modifier, this.onConfirm, this.onDismiss, this.enabled);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int check = androidx.compose.runtime.b_2.u(7);
                // The arguments go in the callee's order: title resource, computed int, composer,
                // modifier, confirm, dismiss, enabled.
                AdHostUtils.showAdHostPopup(titleRes, check, composer, modifier, onConfirm, onDismiss, enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
