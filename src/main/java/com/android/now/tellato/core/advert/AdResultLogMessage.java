/*
 * Builds a log line for an unlock ad load result only when invoked, choosing the text by kind: 0
 * and 1 print the whole result for the rewarded and interstitial ad, while 2 and every other value
 * print the failure's error message.
 */
package com.android.now.tellato.core.advert;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import kotlin.jvm.functions.Function0;

public final class AdResultLogMessage implements Function0 {
    public final int kind;
    public final AdLoadResult result;

    public AdResultLogMessage(AdLoadResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "激励广告结果: " + result;
            case 1:
                return "插屏广告结果: " + result;
            case 2:
                // Kinds 2 and above cast the result to AdFailure, so they must only be built with
                // failed results or the cast throws ClassCastException.
                return a_2.m("激励广告错误: ",
                        ((AdFailure) result).getError().getErrorMessage());
            default:
                return a_2.m("插屏广告错误: ",
                        ((AdFailure) result).getError().getErrorMessage());
        }
    }
}
