/*
 * Two swipe directions, each holding the lowercase string ("up" or "down") that getValue returns.
 * getEntries returns the entry list cached once from values().
 */
package app.reward;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SwipeDirection {
    UP("up"),
    DOWN("down");
    
    private static final EnumEntries<SwipeDirection> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<SwipeDirection> getEntries() {
        return ENTRIES;
    }

    private SwipeDirection(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
