/*
 * States of the unlock-ad flow published through RewardAdManager's state flow, which starts at
 * IDLE. SUCCESS marks a usable ad, and RETRY or UNLOCK are set after both ads fail.
 */
package com.android.now.tellato.core.advert;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdLoadState {
    IDLE,
    PRELOADING,
    LOADING,
    SUCCESS,
    RETRY,
    UNLOCK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdLoadState> getEntries() {
        return $ENTRIES;
    }
}
