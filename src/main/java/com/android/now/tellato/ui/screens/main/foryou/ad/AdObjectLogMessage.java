/*
 * Produces log lines for the native ad fragment's lifecycle points and identifies the ad object by
 * its hash code, so lines from different callbacks can be matched to the same instance. The index
 * chosen at construction selects the callback label. The fragment's nativeAdView is read only when
 * invoke runs, so the line reflects the ad held at logging time rather than at construction.
 */
package com.android.now.tellato.ui.screens.main.foryou.ad;

import ads.nativead.NativeAdProvider;
import com.android.now.shortdrama.ui.screens.main.foryou.ad.NativeAdFragment;

import kotlin.jvm.functions.Function0;

public final class AdObjectLogMessage implements Function0 {
    public final int index;
    public final NativeAdFragment fragment;

    public AdObjectLogMessage(NativeAdFragment nativeAdFragment, int i) {
        this.index = i;
        this.fragment = nativeAdFragment;
    }

    @Override
    public final Object invoke() {
        NativeAdFragment nativeAdFragment;
        NativeAdProvider nativeAdProvider;
        NativeAdFragment nativeAdFragment2;
        NativeAdProvider nativeAdProvider2;
        NativeAdFragment nativeAdFragment4;
        NativeAdProvider nativeAdProvider4;
        // Index 0 is a generic label, 1 is onResume, 2 is onDestroyView, and every other value is
        // onViewCreated. The last two end with a double quote character.
        switch (this.index) {
            case 0:
                StringBuilder sb = new StringBuilder();
                nativeAdFragment = this.fragment;
                nativeAdProvider = nativeAdFragment.getNativeAdView();
                sb.append("ForYouAdFragment ，广告对象=");
                // A null nativeAdView prints as "null" instead of throwing, so the message still
                // works after the ad is released. Otherwise it shows the hash code, for example
                // "ForYouAdFragment ，广告对象=12345".
                sb.append(nativeAdProvider != null ? Integer.valueOf(nativeAdProvider.hashCode()) : null);
                return sb.toString();

            case 1:
                String str = "ForYouAdFragment onResume 广告对象=";
                nativeAdFragment2 = this.fragment;
                nativeAdProvider2 = nativeAdFragment2.getNativeAdView();
                return str + (nativeAdProvider2 != null ? Integer.valueOf(nativeAdProvider2.hashCode()) : null);
            case 2:
                nativeAdFragment4 = this.fragment;
                nativeAdProvider4 = nativeAdFragment4.getNativeAdView();
                return "ForYouAdFragment onDestroyView: 广告对象=" + (nativeAdProvider4 != null ? Integer.valueOf(nativeAdProvider4.hashCode()) : null) + "\"";

            default:

                NativeAdFragment nativeAdFragment5 = this.fragment;
                NativeAdProvider nativeAdProvider5 = nativeAdFragment5.getNativeAdView();

                return "ForYouAdFragment onViewCreated: 广告对象=" + (nativeAdProvider5 != null ? Integer.valueOf(nativeAdProvider5.hashCode()) : null) + "\"";
        }
    }
}
