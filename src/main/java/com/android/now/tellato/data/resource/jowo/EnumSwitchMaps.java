/*
 * Builds ordinal-indexed tables at class load that give QueryType and DramaCategory constants the
 * case numbers used by switches in the jowo resource. Ordinals that are never assigned stay 0.
 */
package com.android.now.tellato.data.resource.jowo;

import model.DramaCategory;
import model.QueryType;

// Enum switch lookup tables used by the jowo resource.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$model$QueryType;
    /**
     * FORYOU, HOT, NEW, MALE and FEMALE get 1 to 5. RANK and any other category read 0 here, and
     * HOT is 2 rather than the 1 used by the short play table.
     */
    public static final int[] $SwitchMap$model$DramaCategory;

    static {
        int[] queryTypeMap = new int[QueryType.values().length];
        try {
            // A constant missing at runtime throws NoSuchFieldError, which is caught so the
            // remaining entries are still filled.
            queryTypeMap[QueryType.BLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            queryTypeMap[QueryType.TAG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            queryTypeMap[QueryType.VIDS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$model$QueryType = queryTypeMap;
        int[] categoryMap = new int[DramaCategory.values().length];
        try {
            categoryMap[DramaCategory.FORYOU.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            categoryMap[DramaCategory.HOT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            categoryMap[DramaCategory.NEW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            categoryMap[DramaCategory.MALE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            categoryMap[DramaCategory.FEMALE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$model$DramaCategory = categoryMap;
    }
}
