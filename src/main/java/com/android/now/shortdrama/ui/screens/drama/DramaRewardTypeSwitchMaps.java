/*
 * Maps the DramaReward types DIRECT, AD and COIN to case numbers 1, 2 and 3 in an array indexed by
 * ordinal and built once; a constant that is unlisted or missing keeps 0 and lands in a switch's
 * default.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.shortdrama.core.advert.DramaRewardType;

public abstract class DramaRewardTypeSwitchMaps {
    public static final int[] $SwitchMap$com$android$now$tellato$core$advert$DramaRewardType;

    static {
        int[] iArr = new int[DramaRewardType.values().length];
        try {
            iArr[DramaRewardType.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DramaRewardType.AD.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DramaRewardType.COIN.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$android$now$tellato$core$advert$DramaRewardType = iArr;
    }
}
