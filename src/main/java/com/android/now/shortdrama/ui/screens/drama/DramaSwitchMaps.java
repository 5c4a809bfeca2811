/*
 * Maps DramaPosition and AdLoadState constants to fixed case numbers for switches, using arrays
 * indexed by ordinal and filled once at class initialization. Constants that are not listed, or
 * that are missing at run time, keep 0 and so reach a switch's default.
 */
package com.android.now.shortdrama.ui.screens.drama;

import com.android.now.tellato.core.advert.AdLoadState;

public abstract class DramaSwitchMaps {
    public static final int[] $SwitchMap$com$android$now$tellato$ui$screens$drama$DramaPosition;
    public static final int[] $SwitchMap$com$android$now$tellato$core$advert$AdLoadState;

    static {
        int[] iArr = new int[DramaPosition.values().length];
        try {
            iArr[DramaPosition.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DramaPosition.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$android$now$tellato$ui$screens$drama$DramaPosition = iArr;
        // AdLoadState entries run from 1 to 6 in the order IDLE, PRELOADING, LOADING, SUCCESS,
        // RETRY, UNLOCK; a state added to the enum reads 0 until it is listed here.
        int[] iArr1 = new int[AdLoadState.values().length];
        try {
            iArr1[AdLoadState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr1[AdLoadState.PRELOADING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr1[AdLoadState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr1[AdLoadState.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr1[AdLoadState.RETRY.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr1[AdLoadState.UNLOCK.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$android$now$tellato$core$advert$AdLoadState = iArr1;
    }
}
