/*
 * Formats log lines for interval checks whose pass or fail result is passed in, rather than fixed
 * per kind as in the count-check messages. Kinds 0 and 1 print the custom interval times check
 * with the show count and maxRange as tryShowTimes. Kind 2 prints the natural-day custom interval
 * check with the last show time, and any other value prints the natural-day user close check with
 * the last close time. maxRange ends every line, under either the tryShowTimes or the currentRange
 * label.
 */
package com.android.now.windowcontrol;

import app.reward.LogFormatter;

import com.android.now.windowcontrol.model.CustomIntervalDaysConfig;
import com.android.now.windowcontrol.model.UserCloseIntervalDaysConfig;
import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.jvm.functions.Function0;

public final class IntervalTimesCheckMessage implements Function0 {
    public final int kind;
    public final WindowShowConfig $config;
    /**
     * Check result, written as true or false right after the check name.
     */
    public final boolean $isCheckOk$inlined;
    /**
     * Number appended at the end of each message; kinds 0 and 1 label it tryShowTimes and the
     * others label it currentRange.
     */
    public final int $maxRange$inlined;

    public final WindowShowStatus $status;

    /**
     * Both constructors store the same five values and differ only in where the int and the config
     * sit. For example, (status, true, 3, config, 0) and (status, true, config, 3, 0) build equal
     * messages.
     */
    public IntervalTimesCheckMessage(WindowShowStatus windowShowStatus, boolean isCheckOk, int maxRange, WindowShowConfig windowShowConfig, int kind) {
        this.kind = kind;
        this.$status = windowShowStatus;
        this.$isCheckOk$inlined = isCheckOk;
        this.$maxRange$inlined = maxRange;
        this.$config = windowShowConfig;
    }

    public IntervalTimesCheckMessage(WindowShowStatus windowShowStatus, boolean isCheckOk, WindowShowConfig windowShowConfig, int maxRange, int kind) {
        this.kind = kind;
        this.$status = windowShowStatus;
        this.$isCheckOk$inlined = isCheckOk;
        this.$config = windowShowConfig;
        this.$maxRange$inlined = maxRange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds other than 0, 1 and 2 all take the default branch; for example, kind 3 or -1 logs
        // the user close natural-day check.
        switch (this.kind) {
            case 0:
                WindowShowStatus windowShowStatus = this.$status;
                String windowType = windowShowStatus.getWindowType();
                int showTimes = windowShowStatus.getShowTimes();
                // customIntervalTimes is a String appended after configTimes, so a null value
                // appears as the text null.
                String customIntervalTimes = this.$config.getCustomIntervalTimes();
                StringBuilder sb = new StringBuilder();
                sb.append(windowType);
                sb.append(" checkCustomIntervalTimes:");
                sb.append(this.$isCheckOk$inlined);
                sb.append(",showTimes:");
                sb.append(showTimes);
                sb.append("|tryShowTimes:");
                sb.append(this.$maxRange$inlined);
                sb.append("|configTimes:");
                sb.append(customIntervalTimes);
                return sb.toString();
            case 1:
                WindowShowStatus windowShowStatus2 = this.$status;
                String windowType2 = windowShowStatus2.getWindowType();
                int showTimes2 = windowShowStatus2.getShowTimes();
                String customIntervalTimes2 = this.$config.getCustomIntervalTimes();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(windowType2);
                sb2.append(" checkCustomIntervalTimes:");
                sb2.append(this.$isCheckOk$inlined);
                sb2.append(",showTimes:");
                sb2.append(showTimes2);
                sb2.append("|tryShowTimes:");
                sb2.append(this.$maxRange$inlined);
                sb2.append("|configTimes:");
                sb2.append(customIntervalTimes2);
                return sb2.toString();
            case 2:
                WindowShowStatus windowShowStatus3 = this.$status;
                String windowType3 = windowShowStatus3.getWindowType();
                CustomIntervalDaysConfig customIntervalDaysConfig = this.$config.getCustomIntervalDaysConfig();
                long lastShowTime = windowShowStatus3.getLastShowTime();
                StringBuilder builder = new StringBuilder();
                builder.append(windowType3);
                builder.append(" checkCustomIntervalDaysByNatural:");
                builder.append(this.$isCheckOk$inlined);
                builder.append(",configDays:");
                builder.append(customIntervalDaysConfig);
                // The currentRange label goes into this call and its number is appended on the
                // next line, so the two steps stay in this order to keep label and value together.
                LogFormatter.appendLabeledLong(builder, "|lastShowTime:", lastShowTime, "|currentRange:");
                builder.append(this.$maxRange$inlined);
                return builder.toString();
            default:
                WindowShowStatus windowShowStatus5 = this.$status;
                String windowType5 = windowShowStatus5.getWindowType();
                UserCloseIntervalDaysConfig userCloseIntervalDaysConfig2 = this.$config.getUserCloseIntervalDaysConfig();
                long lastCloseTimeMillis2 = windowShowStatus5.getLastCloseTimeMillis();
                StringBuilder builder2 = new StringBuilder();
                builder2.append(windowType5);
                builder2.append(" checkUserCloseIntervalDaysNatural:");
                builder2.append(this.$isCheckOk$inlined);
                builder2.append(",configDays:");
                builder2.append(userCloseIntervalDaysConfig2);
                LogFormatter.appendLabeledLong(builder2, "|lastCloseTimeMillis:", lastCloseTimeMillis2, "|currentRange:");
                builder2.append(this.$maxRange$inlined);
                return builder2.toString();
        }
    }
}
