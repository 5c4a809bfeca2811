/*
 * Supplies the two composable bodies of a DramaDialog. Kind 0 wraps the content in
 * DramaAdComposables.AdContainer, and the block it hands over is a kind-1 instance of this same
 * class bound to the same dialog. Kind 1 reads the view model and current position from the
 * dialog, remembers two callbacks tied to it and composes DramaPlayerPanel. Both branches first ask
 * the composer through shouldExecute whether to run, and call skipToGroupEnd instead when it declines.
 */
package com.android.now.shortdrama.ui.screens.drama;

import androidx.compose.runtime.Composer;

import com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ads.DramaAdComposables;

public final class DramaContentLambda implements Function2 {
    public final int $kind;
    public final DramaDialog $state;

    public DramaContentLambda(DramaDialog state, int kind) {
        $kind = kind;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.$kind;
        Composer composer = (Composer) obj;
        // Unboxed with a cast to Integer, so a second argument that is not an Integer throws
        // ClassCastException instead of being converted.
        int changedFlags = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    // Example: flags 2 give (2 & 3) == 2, so shouldExecute is false; flags 0, 1 or
                    // 3 give true.
                    boolean shouldExecute = (changedFlags & 3) != 2;
                    int skipFlag = changedFlags & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldExecute, skipFlag)) {
                        // Settings are null and the enabled flag is false here; the inner lambda
                        // shares $state, so both kinds act on one dialog.
                        DramaAdComposables.AdContainer(null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1551400735, true, new DramaContentLambda(this.$state, 1), composerImpl, 54), composerImpl, 384);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean shouldExecute = (changedFlags & 3) != 2;
                    int skipFlag = changedFlags & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldExecute, skipFlag)) {
                        DramaDialog state = this.$state;
                        DramaPlayerViewModel viewModel = state.viewModel;
                        int currentPosition = state.currentPosition;
                        // remembered callbacks are recreated whenever the dialog instance changes
                        boolean stateChanged = composerImpl.changedInstance(state);
                        Object remembered = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (stateChanged || remembered == empty) {
                            remembered = new androidx.compose.runtime.f2_2(state, 13);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function1 function1 = (Function1) remembered;
                        // The second callback follows the same rebuild rule as the first and is
                        // checked separately against the same state.
                        boolean stateChanged1 = composerImpl.changedInstance(state);
                        Object remembered1 = composerImpl.rememberedValue();
                        if (stateChanged1 || remembered1 == empty) {
                            remembered1 = new coil3.decode.b_2(state, 27);
                            composerImpl.updateRememberedValue(remembered1);
                        }
                        DramaScreenKtKt.DramaPlayerPanel(viewModel, currentPosition, function1, (Function0) remembered1, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
