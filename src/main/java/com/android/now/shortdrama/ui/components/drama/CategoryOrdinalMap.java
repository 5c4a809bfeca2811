/*
 * Builds a table, once, when the class is first initialized, that maps DramaCategory ordinals to
 * small case numbers, so that a switch over the enum can branch on an int.
 */
package com.android.now.shortdrama.ui.components.drama;

import category.DramaCategory;

// Ordinal-to-case mapping used by switches over DramaCategory.
public abstract class CategoryOrdinalMap {
    public static final int[] $SwitchMap$category$DramaCategory;

    static {
        // The array is sized from values().length, so any constant not listed below keeps the slot
        // value 0, which matches no case. A constant missing at runtime raises NoSuchFieldError,
        // which is caught, and its slot is left at 0. For example, Hot's slot holds 1 and Free's
        // holds 4.
        int[] iArr = new int[DramaCategory.values().length];
        try {
            iArr[DramaCategory.Hot.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DramaCategory.New.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DramaCategory.Dubbed.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[DramaCategory.Free.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$category$DramaCategory = iArr;
    }
}
