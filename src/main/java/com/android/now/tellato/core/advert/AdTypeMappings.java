/*
 * Maps ad type ordinals to switch keys, AppOpen to 1 and Interstitial to 2, leaving every other
 * type at 0.
 */
package com.android.now.tellato.core.advert;

import com.synerix.android.basead3.ad.base.AdType;

public abstract class AdTypeMappings {

    public static final int[] $SwitchMap$com$synerix$android$basead3$ad$base$AdType;

    static {
        int[] ordinals = new int[AdType.values().length];
        // If a constant is missing at runtime the NoSuchFieldError is swallowed and that slot
        // keeps 0, so a switch over this table takes its default branch.
        try {
            ordinals[AdType.AppOpen.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AdType.Interstitial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$synerix$android$basead3$ad$base$AdType = ordinals;
    }
}
