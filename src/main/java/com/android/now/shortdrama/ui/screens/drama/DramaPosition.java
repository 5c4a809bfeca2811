/*
 * Two-value position enum, FIRST then SECOND, whose constants are also exposed as a cached
 * EnumEntries list.
 */
package com.android.now.shortdrama.ui.screens.drama;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DramaPosition {
    FIRST,
    SECOND;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DramaPosition> getEntries() {
        return $ENTRIES;
    }
}
