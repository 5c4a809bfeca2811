/*
 * The table is filled once, in the static initialiser, before any switch reads it, and is indexed
 * by HomeDialogType ordinal.
 */
package com.android.now.shortdrama.ui.screens.main.home;

import com.android.now.tellato.ui.screens.main.home.HomeDialogType;

// Maps HomeDialogType ordinals to the case indices used by enum switches.
public abstract class HomeSectionSwitchMap {
    public static final int[] $SwitchMap$com$android$now$tellato$ui$screens$main$home$HomeDialogType;

    static {
        // The array is sized from values() so every ordinal has a slot, and constants not assigned
        // below keep the default 0. Here RECOMMEND maps to 1, WELCOME_COIN to 2 and STAR to 3.
        int[] iArr = new int[HomeDialogType.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves the other
        // entries set.
        try {
            iArr[HomeDialogType.RECOMMEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HomeDialogType.WELCOME_COIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HomeDialogType.STAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$android$now$tellato$ui$screens$main$home$HomeDialogType = iArr;
    }
}
