/*
 * Builds log text from two booleans. Kind 0 reports rewarded and interstitial ad availability for
 * the unlock manager. Any other kind prints the same two flags under the JOWO and BYTES
 * language-support labels.
 */
package com.android.now.tellato.core.advert;

import kotlin.jvm.functions.Function0;

public final class StatusLogMessage implements Function0 {
    public final int kind;
    public final boolean rewardAvailable;
    public final boolean interstitialAvailable;

    public StatusLogMessage(int kind, boolean rewardAvailable, boolean interstitialAvailable) {
        this.kind = kind;
        this.rewardAvailable = rewardAvailable;
        this.interstitialAvailable = interstitialAvailable;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ">>>>>>>> UnlockAdManager checkAdStatus:: isRewardAdAvailable: " + rewardAvailable + ", isInterstitialAdAvailable: " + interstitialAvailable + " >>>>>";
            default:
                // The field names do not change for this kind, so callers pass the JOWO flag first
                // and the BYTES flag second.
                return "语言支持情况: JOWO=" + rewardAvailable + ", BYTES=" + interstitialAvailable;
        }
    }
}
