/*
 * Supplies log lines for window checks that end early, picked by the kind code. Most kinds report
 * a check passing because nothing is configured, or, for kind 5, because the window was not shown
 * today. Kind 1 reports a failed start time threshold check with today's first try-show time. Only
 * the window type, plus that time for kind 1, comes from the status at invoke.
 */
package com.android.now.windowcontrol;

import app.reward.LogFormatter;

import kotlin.jvm.functions.Function0;

public final class WindowCheckMessage implements Function0 {
    public final int kind;
    public final WindowShowStatus status;

    public WindowCheckMessage(WindowShowStatus windowShowStatus, int kind) {
        this.kind = kind;
        this.status = windowShowStatus;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 6 and any other unlisted value fall into the checkShowUserIds message.
        switch (this.kind) {
            case 0:
                return LogFormatter.concat(this.status.getWindowType(), " checkStartTimeMinThreshold:true|notConfigured");
            case 1:
                WindowShowStatus windowShowStatus = this.status;
                return windowShowStatus.getWindowType() + " checkStartTimeMinThreshold:false|todayFirstTryShowTime:" + windowShowStatus.getTodayFirstTryShowTime();
            case 2:
                return LogFormatter.concat(this.status.getWindowType(), " checkShowCountries:true|notConfigured");
            case 3:
                return LogFormatter.concat(this.status.getWindowType(), " checkCustomIntervalTimes:true|notConfigured");
            case 4:
                return LogFormatter.concat(this.status.getWindowType(), " checkDailyValidDurationMin:true|notConfigured");
            case 5:
                return LogFormatter.concat(this.status.getWindowType(), " checkDailyValidDurationMin:true|today not show, no need to check");
            default:
                return LogFormatter.concat(this.status.getWindowType(), " checkShowUserIds:true|notConfigured");
        }
    }
}
