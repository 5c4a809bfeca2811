/*
 * Gives callers the serializer instance for CheckInRatingDialogState.
 */
package com.android.now.tellato.data.local.preferences;

public final class CheckInRatingDialogStateCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return CheckInRatingDialogStateSerializer.INSTANCE;
    }
}
