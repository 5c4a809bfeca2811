package com.android.now.tellato.data.local.preferences;

public final class CheckInRatingDialogStateCompanion {

    /**
     * Always hands out the shared CheckInRatingDialogStateSerializer.INSTANCE.
     */
    public final bk.b_2 serializer() {
        return CheckInRatingDialogStateSerializer.INSTANCE;
    }
}
