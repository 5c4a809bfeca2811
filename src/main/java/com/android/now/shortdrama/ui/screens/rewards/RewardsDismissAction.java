/*
 * Function0 callback that closes a RewardsDialogFragment through dismissAllowingStateLoss; kind 0
 * does only that.
 */
package com.android.now.shortdrama.ui.screens.rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardsDismissAction implements Function0 {
    public final int kind;
    public final RewardsDialogFragment dialog;

    public RewardsDismissAction(RewardsDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // RewardsTimerContent builds kind 0 as the dialog's dismiss callback and kind 1 as its
            // confirm callback.
            case 0:
                this.dialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                RewardsDialogFragment rewardsDialogFragment = this.dialog;
                rewardsDialogFragment.dismissAllowingStateLoss();
                // After the dismiss call, onConfirm runs and then onCancel, both read from the
                // same fragment.
                rewardsDialogFragment.onConfirm.invoke();
                rewardsDialogFragment.onCancel.invoke();
                return Unit.INSTANCE;
        }
    }
}
