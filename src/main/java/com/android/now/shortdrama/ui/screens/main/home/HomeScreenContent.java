/*
 * Composes the home screen in two layers chosen by kind. Kind 0 wraps a ScreenContainer around a
 * composable lambda that holds a kind-1 instance of this class for the same HomeFragment. Kind 1
 * draws HomeScreen with the fragment's view model and a click handler. Both layers first test the
 * incoming int with shouldExecute and call skipToGroupEnd instead of drawing when it returns false.
 */
package com.android.now.shortdrama.ui.screens.main.home;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;

import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widgets.DramaAdComposables;

public final class HomeScreenContent implements Function2 {
    public final int kind;
    public final HomeFragment viewModel;

    public HomeScreenContent(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.viewModel = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The first argument is false only when the low two bits are exactly 2 (binary
                // 10); for values such as 0 or 3 it is true.
                if (!((androidx.compose.runtime.Composer) composer).shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                    break;
                } else {
                    DramaAdComposables.ScreenContainer(null, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(34855187, true, new HomeScreenContent(this.viewModel, 1), (androidx.compose.runtime.Composer) composer, 54), (androidx.compose.runtime.Composer) composer, 384);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if (!((androidx.compose.runtime.Composer) composer2).shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                    break;
                } else {
                    HomeViewModel viewModel = this.viewModel.getViewModel();
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer2;
                    boolean changed = composerImpl.changedInstance(this.viewModel);
                    Object remembered = composerImpl.rememberedValue();
                    // A new DramaRecordClickHandler of kind 1 is built and stored with updateRememberedValue only
                    // when changedInstance returns true for the fragment or rememberedValue returns the o_2.a sentinel.
                    // Otherwise the object returned by rememberedValue is passed to HomeScreen.
                    if (changed || remembered == androidx.compose.runtime.o_2.a) {
                        remembered = new DramaRecordClickHandler(this.viewModel, 1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    HomeScreenKt.HomeScreen(viewModel, (Function1) remembered, composerImpl, 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
