/*
 * Three states that carry no extra data. getEntries returns the entry list cached once from
 * values(), in declaration order.
 */
package app.reward;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FinalStatus {
    NORMAL,
    COMPLETED,
    FINISH;
    
    private static final EnumEntries<FinalStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FinalStatus> getEntries() {
        return ENTRIES;
    }
}
