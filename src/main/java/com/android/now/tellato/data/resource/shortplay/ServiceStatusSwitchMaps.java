/*
 * Builds lookup tables once, at class load, that turn enum constants into small case numbers for
 * switches over PSSDK.ServiceAvailableResult, DramaCategory and QueryType. Each table is indexed
 * by the constant's ordinal and sized from values().length, so every ordinal is in range. Slots
 * never assigned stay 0, which matches no case.
 */
package com.android.now.tellato.data.resource.shortplay;

import com.bytedance.sdk.shortplay.api.PSSDK;

import model.DramaCategory;
import model.QueryType;

// Enum switch lookup tables used by the ByteDance short play resource.
public abstract class ServiceStatusSwitchMaps {
    /**
     * Maps SUPPORT, NOT_SUPPORT and NETWORK_ERROR to 1, 2 and 3. For example, if NETWORK_ERROR has
     * ordinal 2, index 2 holds 3.
     */
    public static final int[] $SwitchMap$com$bytedance$sdk$shortplay$api$PSSDK$ServiceAvailableResult;
    /**
     * Numbers HOT, FORYOU, NEW and RANK from 1 to 4. This differs from the jowo table, so the two
     * tables do not share case numbers.
     */
    public static final int[] $SwitchMap$model$DramaCategory;
    public static final int[] $SwitchMap$model$QueryType;

    static {
        int[] resultMap = new int[PSSDK.ServiceAvailableResult.values().length];
        try {
            // Catching NoSuchFieldError lets class initialization finish when the enum loaded at
            // runtime lacks a constant; that slot then stays 0.
            resultMap[PSSDK.ServiceAvailableResult.SUPPORT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            resultMap[PSSDK.ServiceAvailableResult.NOT_SUPPORT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            resultMap[PSSDK.ServiceAvailableResult.NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$bytedance$sdk$shortplay$api$PSSDK$ServiceAvailableResult = resultMap;
        int[] categoryMap = new int[DramaCategory.values().length];
        try {
            categoryMap[DramaCategory.HOT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            categoryMap[DramaCategory.FORYOU.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            categoryMap[DramaCategory.NEW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            categoryMap[DramaCategory.RANK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$model$DramaCategory = categoryMap;
        int[] queryTypeMap = new int[QueryType.values().length];
        try {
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
    }
}
