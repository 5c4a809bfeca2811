/*
 * Builds the rewards dialog's Compose content as a Function2 over a Composer and changed flags.
 * Kind 0 wraps a remembered kind-1 instance in AppTheme. Kind 1 collects PreferenceDataHolder's
 * counter as State and remembers two RewardsDismissAction callbacks keyed on the fragment. It then
 * passes a fill-max-size modifier, the counter and both callbacks to
 * RewardsScreenKtKt.RewardsDialog.
 */
package com.android.now.shortdrama.ui.screens.rewards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.o_2;

import com.android.now.tellato.data.PreferenceDataHolder;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose content of the rewards dialog: kind 0 wraps kind 1 in the app theme. */
public final class RewardsTimerContent implements Function2 {
    /**
     * 0 builds the theme wrapper; any other value builds the dialog body.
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
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeKt.AppTheme(null, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1135113985, true, new RewardsTimerContent(this.dialog, 1), composerImpl, 54), composerImpl, 384, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
                if (composerImpl2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // 999 is the initial value until the counter flow emits; after that, each
                    // emission recomposes this body with the new number.
                    State counterState = androidx.compose.runtime.SnapshotStateKt.collectAsState(PreferenceDataHolder.INSTANCE.getCounter(), 999, null, composerImpl2, 48, 2);
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    int counterValue = ((Number) counterState.getValue()).intValue();
                    RewardsDialogFragment rewardsDialogFragment = this.dialog;
                    // The cached action is reused unless changedInstance reports the fragment changed or rememberedValue
                    // returns the o_2.a marker. In either case a new RewardsDismissAction is built
                    // and handed to updateRememberedValue.
                    boolean changed = composerImpl2.changedInstance(rewardsDialogFragment);
                    // The second remember block reads the next slot, so dismissAction and
                    // confirmAction are cached separately; reordering or removing one block shifts
                    // which slot each one reads.
                    Object dismissAction = composerImpl2.rememberedValue();
                    Object empty = o_2.a;
                    if (changed || dismissAction == empty) {
                        dismissAction = new RewardsDismissAction(rewardsDialogFragment, 0);
                        composerImpl2.updateRememberedValue(dismissAction);
                    }
                    Function0 function0 = (Function0) dismissAction;
                    boolean changed2 = composerImpl2.changedInstance(rewardsDialogFragment);
                    Object confirmAction = composerImpl2.rememberedValue();
                    // Both blocks key on the same fragment, so a new fragment replaces both
                    // callbacks in one recomposition.
                    if (changed2 || confirmAction == empty) {
                        confirmAction = new RewardsDismissAction(rewardsDialogFragment, 1);
                        composerImpl2.updateRememberedValue(confirmAction);
                    }
                    // counterValue is a plain int read from the State in this body, so a counter
                    // change recomposes here and RewardsDialog receives the new number.
                    RewardsScreenKtKt.RewardsDialog(modifier, counterValue, function0, (Function0) confirmAction, composerImpl2, 6);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
