package com.android.now.shortdrama.ui.screens.rewards;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.o_2;

import com.android.now.shortdrama.data.PreferenceDataHolder;

import lambdas.LambdaFactory;
import theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose content of the rewards dialog: kind 0 wraps kind 1 in the app theme. */
public final class RewardsTimerContent implements Function2 {
    /**
     * 0 wraps the dialog body in the app theme, and any other value draws the body itself.
     */
    public final int kind;
    public final RewardsDialogFragment dialog;

    public RewardsTimerContent(RewardsDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.N(intValue & 1, (intValue & 3) != 2)) {
                    // A new instance with kind 1 becomes the theme's content, so the wrapper does
                    // not nest itself.
                    ThemeKt.AppTheme(null, false, LambdaFactory.remember(1135113985, new RewardsTimerContent(this.dialog, 1), composerImpl), composerImpl, 384);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.N(intValue & 1, (intValue & 3) != 2)) {
                    State counterState = androidx.constraintlayout.compose.a_2.m(PreferenceDataHolder.counter, 999, composerImpl2, 48);
                    FillElement modifier = androidx.compose.foundation.layout.c_2.c;
                    int counterValue = ((Number) counterState.getValue()).intValue();
                    RewardsDialogFragment rewardsDialogFragment = this.dialog;
                    // The cached action is reused unless h reports the fragment changed or K
                    // returns the o_2.a marker. In either case a new RewardsDismissAction is built
                    // and handed to g0.
                    boolean changed = composerImpl2.h(rewardsDialogFragment);
                    Object dismissAction = composerImpl2.K();
                    i1_2 empty = o_2.a;
                    if (changed || dismissAction == empty) {
                        dismissAction = new RewardsDismissAction(rewardsDialogFragment, 0);
                        composerImpl2.g0(dismissAction);
                    }
                    Function0 function0 = (Function0) dismissAction;
                    // The confirm action follows the same rule right after the dismiss action, in
                    // the same order on every pass. A new fragment replaces both actions together.
                    boolean changed2 = composerImpl2.h(rewardsDialogFragment);
                    Object confirmAction = composerImpl2.K();
                    if (changed2 || confirmAction == empty) {
                        confirmAction = new RewardsDismissAction(rewardsDialogFragment, 1);
                        composerImpl2.g0(confirmAction);
                    }
                    // Kind 0 of RewardsDismissAction only dismisses, while kind 1 also runs the
                    // fragment's onConfirm and onCancel.
                    RewardsScreenKt.RewardsDialog(modifier, counterValue, function0, (Function0) confirmAction, composerImpl2, 6);
                } else {
                    composerImpl2.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
