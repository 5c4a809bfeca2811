/*
 * Runs when a home-screen dialog is finished with. It clears the matching handler field on the
 * HomeFragment, asks the fragment's view model for the next dialog, and writes a log entry before
 * and after. Kind 0 clears rewardsHandler and any other kind clears recommendHandler; both then
 * call showNextDialog the same way.
 */
package com.android.now.shortdrama.ui.screens.main.home;

import com.android.now.tellato.ui.screens.main.foryou.ForYouLogMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.AnalyticsHub;

public final class HomeDialogAction implements Function0 {
    public final int kind;
    public final HomeFragment viewModel;

    public HomeDialogAction(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.viewModel = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnalyticsHub appLogger2 = AnalyticsHub.INSTANCE;
        switch (this.kind) {
            case 0:
                appLogger2.tag("s_HomeDialog");
                appLogger2.log(new ForYouLogMessages(23));
                // The handler is nulled before showNextDialog runs, so anything that call reaches
                // already sees the field as null.
                this.viewModel.rewardsHandler = null;
                this.viewModel.getViewModel().showNextDialog();
                appLogger2.tag("s_HomeDialog");
                appLogger2.log(new ForYouLogMessages(24));
                return Unit.INSTANCE;
            default:
                appLogger2.tag("s_Recommend");
                appLogger2.log(new ForYouLogMessages(25));
                this.viewModel.recommendHandler = null;
                this.viewModel.getViewModel().showNextDialog();
                // The tag is switched back from s_Recommend to s_HomeDialog before the closing
                // entry, so only the opening entry of this branch uses s_Recommend.
                appLogger2.tag("s_HomeDialog");
                appLogger2.log(new ForYouLogMessages(26));
                return Unit.INSTANCE;
        }
    }
}
