/*
 * Function0 callback that routes a rewards dialog action to the activity's view model, chosen by
 * kind. Kind 0 calls onDialogAction with the dialog and false, and kind 1 calls it with true; each
 * returns Unit.
 */
package com.android.now.shortdrama.ui.screens.rewards;

import com.android.now.tellato.ui.screens.rewards.RewardsActivity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardsDialogAction implements Function0 {
    public final int kind;
    public final RewardsActivity activity;
    public final FragmentActivity dialog;

    public RewardsDialogAction(RewardsActivity activity, FragmentActivity dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.getViewModel().onDialogAction(this.dialog, false);
                return Unit.INSTANCE;
            case 1:
                this.activity.getViewModel().onDialogAction(this.dialog, true);
                return Unit.INSTANCE;
            // Any kind besides 0 and 1 lands here: the view model's source is set to "dialog"
            // first, and then onDialogAction runs with false, as in kind 0.
            default:
                this.activity.getViewModel().setSource("dialog");
                this.activity.getViewModel().onDialogAction(this.dialog, false);
                return Unit.INSTANCE;
        }
    }
}
