/*
 * Builds, only when invoke is called, the log line for a window's daily valid duration check:
 * window type, check result, current time, today's first show time and the configured minimum in
 * minutes.
 */
package com.android.now.windowcontrol;

import app.reward.LogFormatter;

import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.jvm.functions.Function0;

public final class DailyValidDurationMessage implements Function0 {
    public final long $currentTime;
    public final boolean $isCheckOk;
    public final WindowShowConfig $config;
    public final WindowShowStatus $status;

    public DailyValidDurationMessage(WindowShowStatus windowShowStatus, boolean isCheckOk, long currentTime, WindowShowConfig windowShowConfig) {
        this.$status = windowShowStatus;
        this.$isCheckOk = isCheckOk;
        this.$currentTime = currentTime;
        this.$config = windowShowConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WindowShowStatus windowShowStatus = this.$status;
        String windowType = windowShowStatus.getWindowType();
        // The first show time and the minimum are read here, at invoke, so they show the status
        // and config at logging time, unlike the check result and current time, which the
        // constructor fixes.
        long todayFirstShowTime = this.$status.getTodayFirstShowTime();
        int dailyValidDurationMin = this.$config.getDailyValidDurationMin();
        StringBuilder sb = new StringBuilder();
        sb.append(windowType);
        sb.append(" checkDailyValidDurationMin:");
        sb.append(this.$isCheckOk);
        sb.append(",currentTime:");
        sb.append(this.$currentTime);
        LogFormatter.appendLabeledLong(sb, "|todayFirstShowTime:", todayFirstShowTime, "|dailyValidDurationMin:");
        return LogFormatter.buildWithIntAndSuffix(sb, dailyValidDurationMin, "min");
    }
}
