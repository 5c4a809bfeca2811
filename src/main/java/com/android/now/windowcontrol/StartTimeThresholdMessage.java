/*
 * Builds the log line for a window's start time threshold check: check result, time left, current
 * time, today's first try-show time and the configured minimum in minutes. The result and both
 * times are fixed at construction. The first try-show time and the threshold are read from status
 * and config when invoke runs.
 */
package com.android.now.windowcontrol;

import app.reward.LogFormatter;

import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.jvm.functions.Function0;

public final class StartTimeThresholdMessage implements Function0 {
    public final long $currentTime;
    public final boolean $isWithinThreshold;
    public final WindowShowConfig $config;
    public final WindowShowStatus $status;
    public final long $timeLeft;

    public StartTimeThresholdMessage(WindowShowStatus windowShowStatus, boolean isWithinThreshold, long timeLeft, long currentTime, WindowShowConfig windowShowConfig) {
        this.$status = windowShowStatus;
        this.$isWithinThreshold = isWithinThreshold;
        this.$timeLeft = timeLeft;
        this.$currentTime = currentTime;
        this.$config = windowShowConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WindowShowStatus windowShowStatus = this.$status;
        String windowType = windowShowStatus.getWindowType();
        long todayFirstTryShowTime = this.$status.getTodayFirstTryShowTime();
        int startTimeMinThreshold = this.$config.getStartTimeMinThreshold();
        StringBuilder sb = new StringBuilder();
        sb.append(windowType);
        sb.append(" checkStartTimeMinThreshold:");
        sb.append(this.$isWithinThreshold);
        sb.append(",timeLeft:");
        sb.append(this.$timeLeft);
        // The todayFirstTryShowTime label is passed into this call and its value is appended right
        // after, so this order keeps label and value next to each other.
        LogFormatter.appendLabeledLong(sb, "|currentTime:", this.$currentTime, "|todayFirstTryShowTime:");
        sb.append(todayFirstTryShowTime);
        sb.append("|startTimeMinThreshold:");
        sb.append(startTimeMinThreshold);
        sb.append("min");
        return sb.toString();
    }
}
