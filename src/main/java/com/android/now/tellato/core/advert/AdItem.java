/*
 * Kinds of unlock passed to an onUnlock callback; the ad path in RewardAdManager always passes AD.
 */
package com.android.now.tellato.core.advert;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdItem {
    DIRECT,
    AD,
    COIN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdItem> getEntries() {
        return $ENTRIES;
    }
}
