/*
 * Produces one of four log messages for a window's interval checks, chosen by the kind code given
 * at construction. Kinds 0 and 1 report the custom interval times check as passed or failed. Kind
 * 2 reports a failed natural-day custom interval check, and any other value reports a failed
 * natural-day user close check. Each message starts with the window type and ends with
 * currentRange, which the first two kinds label tryShowTimes.
 */
package com.android.now.windowcontrol;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import app.reward.LogFormatter;

import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.jvm.functions.Function0;

public final class IntervalCountCheckMessage implements Function0 {
    public final int kind;
    public final WindowShowConfig $config;
    public final int $currentRange;
    public final WindowShowStatus $status;

    /**
     * The two constructors differ only in parameter order and store the same fields, so either one
     * yields the same messages for the same values.
     */
    public IntervalCountCheckMessage(WindowShowStatus windowShowStatus, int currentRange, WindowShowConfig windowShowConfig, int kind) {
        this.kind = kind;
        this.$status = windowShowStatus;
        this.$currentRange = currentRange;
        this.$config = windowShowConfig;
    }

    public IntervalCountCheckMessage(WindowShowStatus windowShowStatus, WindowShowConfig windowShowConfig, int currentRange, int kind) {
        this.kind = kind;
        this.$status = windowShowStatus;
        this.$config = windowShowConfig;
        this.$currentRange = currentRange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0, 1 or 2, negative values included, falls into the user close
        // branch; for example, kind 7 yields a checkUserCloseIntervalDaysNatural:false line.
        switch (this.kind) {
            case 0:
                WindowShowStatus windowShowStatus = this.$status;
                return a_2.s(new StringBuilder().append(windowShowStatus.getWindowType()).append(" checkCustomIntervalTimes:true,showTimes:").append(windowShowStatus.getShowTimes()).append("|tryShowTimes:").append(this.$currentRange), "|configTimes:", this.$config.getCustomIntervalTimes());
            case 1:
                WindowShowStatus windowShowStatus2 = this.$status;
                return a_2.s(new StringBuilder().append(windowShowStatus2.getWindowType()).append(" checkCustomIntervalTimes:false,showTimes:").append(windowShowStatus2.getShowTimes()).append("|tryShowTimes:").append(this.$currentRange), "|configTimes:", this.$config.getCustomIntervalTimes());
            case 2:
                WindowShowStatus windowShowStatus3 = this.$status;
                // Kinds 2 and 3 append the config object itself after configDays, so that part of
                // the text is whatever the object's toString returns.
                return LogFormatter.buildWithLabeledInt(new StringBuilder().append(windowShowStatus3.getWindowType()).append(" checkCustomIntervalDaysByNatural:false,configDays:").append(this.$config.getCustomIntervalDaysConfig()).append("|showTimes:").append(windowShowStatus3.getShowTimes()), "|currentRange:", this.$currentRange);
            default:
                WindowShowStatus windowShowStatus4 = this.$status;
                return LogFormatter.buildWithLabeledInt(new StringBuilder().append(windowShowStatus4.getWindowType()).append(" checkUserCloseIntervalDaysNatural:false,configDays:").append(this.$config.getUserCloseIntervalDaysConfig()).append("|userCloseTime:").append(windowShowStatus4.getUserCloseTime()), "|currentRange:", this.$currentRange);
        }
    }
}
