/*
 * Six states declared from ShutDown to PendingWork; getEntries returns them in declaration order
 * from a cached list.
 */
package androidx.compose.runtime;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum g2 {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<g2> getEntries() {
        return $ENTRIES;
    }
}
