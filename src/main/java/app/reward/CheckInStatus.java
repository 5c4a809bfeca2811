/*
 * Four check-in states, each with a fixed integer code from 0 to 3 that getValue returns.
 * getEntries returns the entry list cached once from values().
 */
package app.reward;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckInStatus {
    NOT_CHECKED(0),
    CHECKED(1),
    WATCHED_AD_NOT_CLAIM(2),
    WATCHED_AD_AND_CLAIM(3);
    
    private static final EnumEntries<CheckInStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries<CheckInStatus> getEntries() {
        return ENTRIES;
    }

    private CheckInStatus(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
