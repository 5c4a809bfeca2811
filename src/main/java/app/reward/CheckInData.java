/*
 * Holds a check-in count and a timestamp, with equality and hashing over both fields. The seen0
 * constructor checks which fields a deserializer read, while the two-argument constructor assigns
 * them directly.
 */
package app.reward;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CheckInData {
    public static final CheckInDataCompanion Companion = new CheckInDataCompanion();
    public final int checkInNumber;
    public final long checkInTimeStamp;

    public CheckInData(int seen0, int checkInNumber, long checkInTimeStamp) {
        // Both fields are required: bits 0 and 1 of seen0 mark which ones were read.
        if (3 != (seen0 & 3)) {
            // For example, seen0 = 1 means only checkInNumber was read. Then 1 & 3 = 1, which is
            // not 3, so the missing-field exception is raised here.
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, CheckInDataSerializer.INSTANCE.getDescriptor());
            // This is reached only if the call above returns. Throwing null raises a
            // NullPointerException, so the fields are never left unset.
            throw null;
        }
        this.checkInNumber = checkInNumber;
        this.checkInTimeStamp = checkInTimeStamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInData)) {
            return false;
        }
        CheckInData checkInData = (CheckInData) other;
        if (this.checkInNumber != checkInData.checkInNumber) {
            return false;
        }
        if (this.checkInTimeStamp != checkInData.checkInTimeStamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int numberHash = Integer.hashCode(this.checkInNumber);
        int rawHash = numberHash * 31;
        int timeStampHash = Long.hashCode(this.checkInTimeStamp);
        // Uses 31 times the count hash plus the timestamp hash. For count 2 and timestamp 0 that
        // gives 62.
        return rawHash + timeStampHash;
    }

    @Override
    public final String toString() {
        return "CheckInData(checkInNumber=" + this.checkInNumber + ", checkInTimeStamp=" + this.checkInTimeStamp + ")";
    }

    /**
     * Performs no bitmask check, so both values are always taken as given.
     */
    public CheckInData(int checkInNumber, long checkInTimeStamp) {
        this.checkInNumber = checkInNumber;
        this.checkInTimeStamp = checkInTimeStamp;
    }

    /** The timestamp under the name the check-in loader reads. */
    public final long getCheckInTimestamp() {
        return this.checkInTimeStamp;
    }
}
