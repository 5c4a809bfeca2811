/*
 * A no-argument callback with two modes fixed by the constructor: mode 0 opens the rewards screen,
 * and mode 1 returns a log message about the interstitial ad subscription.
 */
package com.android.now.tellato.ui.screens.main.home;

import android.app.Activity;

import ads.revenue.InterstitialUnlockController;

import com.android.now.tellato.ui.screens.rewards.RewardsActivity;
import com.android.now.tellato.ui.screens.rewards.RewardsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeAdListener implements Function0 {
    public final int mode;
    public final Activity activity;

    public HomeAdListener(Activity activity) {
        this.mode = 0;
        this.activity = activity;
    }

    public HomeAdListener(Activity activity, InterstitialUnlockController interstitialUnlockController) {
        this.mode = 1;
        this.activity = activity;
    }

    @Override
	public final Object invoke() {
        int mode = this.mode;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                int i = RewardsActivity.$stable;
                RewardsScreenKt.startRewardsActivity(activity, "home_bottom");
                return Unit.INSTANCE;

            default:
                // The activity is embedded through its toString, so the log shows the instance
                // captured at construction.
                return "InterstitialLoadingTT:: subscribeIntAd: activity: " + activity + ", adId: YOUR_AD_UNIT_ID";
        }
    }
}
