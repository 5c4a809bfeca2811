/*
 * Composes the home screen in two layers chosen by kind. Kind 0 wraps the app theme around a
 * composable lambda that holds a kind-1 instance of this class for the same HomeFragment. Kind 1
 * draws HomeScreen with the fragment's view model and a click handler. Both layers first test the
 * incoming int with shouldExecute and skip instead of drawing when it returns false.
 */
package com.android.now.shortdrama.ui.screens.main.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.android.now.tellato.presentation.viewmodel.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theme.ThemeKt;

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
                // The second argument is false only when the low two bits are exactly 2 (binary
                // 10); for values such as 0 or 3 it is true.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    ThemeKt.AppTheme(null, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(34855187, true, new HomeScreenContent(this.viewModel, 1), composer, 54), composer, 384, 0);
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if (!composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    HomeViewModel viewModel = this.viewModel.getViewModel();
                    Composer composerImpl = composer2;
                    boolean changed = composerImpl.changedInstance(this.viewModel);
                    Object remembered = composerImpl.rememberedValue();
                    // A new DramaRecordClickHandler of kind 1 is built and remembered only when
                    // the fragment changed or nothing is remembered yet. Otherwise the remembered
                    // object is passed to HomeScreen.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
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
