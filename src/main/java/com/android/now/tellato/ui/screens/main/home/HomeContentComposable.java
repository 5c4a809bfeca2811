/*
 * Wraps a call to HomeScreenKt.HomeScreen as a two-argument composable lambda. It forwards the
 * captured view model and action callback along with the composer it receives.
 */
package com.android.now.tellato.ui.screens.main.home;

import androidx.compose.runtime.Composer;
import com.android.now.shortdrama.ui.screens.main.home.HomeScreenKt;

import com.android.now.tellato.presentation.viewmodel.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeContentComposable implements Function2 {
    public final int index;
    public final HomeViewModel viewModel;
	public final Function1 onAction;

    public HomeContentComposable(HomeViewModel homeViewModel, Function1 function1, int i, int i2) {
        this.index = i2;
        this.viewModel = homeViewModel;
        this.onAction = function1;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (index) {
            case 0:
                int changed = androidx.compose.runtime.b_2.u(1);
                HomeScreenKt.HomeScreen(this.viewModel, this.onAction, composer, changed);
                return Unit.INSTANCE;
            default:
                int then = androidx.compose.runtime.b_2.u(1);
                HomeScreenKt.HomeScreen(this.viewModel, this.onAction, composer, then);
                return Unit.INSTANCE;
        }
    }
}
