/*
 * Builds log text for the check-in rating dialog from a check-in day and a
 * CheckInRatingDialogState. The constructor used fixes kind. The (int, state) form gives kind 0,
 * the message marking the dialog as shown with the day and trigger count. The (state, int) form
 * gives kind 1, the check message with triggerCount, currentDay and lastTriggerDay.
 */
package com.android.now.tellato.data.local.preferences;

import kotlin.jvm.functions.Function0;

public final class RatingDialogLogSupplier implements Function0 {
    public final int kind;
    public final int currentDay;
    public final CheckInRatingDialogState state;

    public RatingDialogLogSupplier(int currentDay, CheckInRatingDialogState state) {
        this.kind = 0;
        this.currentDay = currentDay;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The state is read only when invoked. Its fields are final, so the count logged
                // is the one the state held at construction.
                int triggerCount = this.state.triggerCount;
                return com.ss.ttvideoengine.i.m(currentDay, triggerCount,
                        "标记评星弹窗已显示: 签到天数=", ", 触发次数=");
            }
            // Only kind 1 reaches here, because the two constructors set kind to exactly 0 or 1.
            default: {
                CheckInRatingDialogState state = this.state;
                int triggerCount = state.triggerCount;
                int lastTriggerDay = state.lastTriggerDay;
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.u(triggerCount, currentDay,
                        "签到评星弹窗检查: triggerCount=", ", currentDay=", ", lastTriggerDay=")
                        .append(lastTriggerDay).toString();
            }
        }
    }

    public RatingDialogLogSupplier(CheckInRatingDialogState state, int currentDay) {
        this.kind = 1;
        this.state = state;
        this.currentDay = currentDay;
    }
}
