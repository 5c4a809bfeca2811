/*
 * Holds the stored state of the check-in rating dialog as two ints, a trigger count and the day it
 * last triggered, and is marked for kotlinx serialization. The companion hands out the generated
 * serializer, and the serializer builds instances through the mask-checking constructor. The
 * two-argument constructor skips that check. equals and hashCode use only these two fields, so two
 * states with the same count and day are interchangeable as map keys or in comparisons.
 */
package com.android.now.tellato.data.local.preferences;

@kotlinx.serialization.Serializable
public final class CheckInRatingDialogState {
    public static final CheckInRatingDialogStateCompanion Companion = new CheckInRatingDialogStateCompanion();
    public final int lastTriggerDay;
    public final int triggerCount;

    // Used by the serializer; both fields (mask 0b11) must be present.
    public CheckInRatingDialogState(int seenFields, int triggerCount, int lastTriggerDay) {
        // Only bits 0 and 1 are tested. A mask of 7 gives 7 & 3 = 3 and passes, since extra bits
        // are ignored. A mask of 1 gives 1 and fails.
        if (3 != (seenFields & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 3, CheckInRatingDialogStateSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.triggerCount = triggerCount;
        this.lastTriggerDay = lastTriggerDay;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInRatingDialogState)) {
            return false;
        }
        CheckInRatingDialogState checkInRatingDialogState = (CheckInRatingDialogState) other;
        if (this.triggerCount != checkInRatingDialogState.triggerCount) {
            return false;
        }
        return this.lastTriggerDay == checkInRatingDialogState.lastTriggerDay;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode of an int is the int itself. For example, triggerCount 2 and
        // lastTriggerDay 5 give 2 * 31 + 5 = 67.
        int i2 = Integer.hashCode(this.triggerCount) * 31;
        return Integer.hashCode(this.lastTriggerDay) + i2;
    }

    @Override
    public final String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.j(this.triggerCount, this.lastTriggerDay,
                "CheckInRatingDialogState(triggerCount=", ", lastTriggerDay=", ")");
    }

    public CheckInRatingDialogState(int triggerCount, int lastTriggerDay) {
        this.triggerCount = triggerCount;
        this.lastTriggerDay = lastTriggerDay;
    }
}
