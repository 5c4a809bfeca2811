/*
 * Builds log text for a window's interval day checks, with the kind code chosen at construction
 * selecting among eight templates. Kinds 0 to 3 cover checks that pass because no interval is
 * configured. Kind 4 and the default case report a passing natural-day check with the last show or
 * close time. Kinds 5 and 6 report a passing or failing count-based check. Every message reads the
 * window type and counters from the status when invoke runs, not when the object is built, so it
 * shows their values at that moment.
 */
package com.android.now.windowcontrol;

import com.android.now.windowcontrol.model.CustomIntervalDaysConfig;
import com.android.now.windowcontrol.model.UserCloseIntervalDaysConfig;
import com.android.now.windowcontrol.model.WindowShowConfig;

import kotlin.jvm.functions.Function0;

public final class IntervalDaysCheckMessage implements Function0 {
    /**
     * Selects the message template: values 0 to 6 have their own cases, and every other value,
     * negative included, produces the user close natural-day message.
     */
    public final int kind;
    public final WindowShowConfig $config;
    public final WindowShowStatus $status;

    public IntervalDaysCheckMessage(WindowShowStatus windowShowStatus, WindowShowConfig windowShowConfig, int kind) {
        this.kind = kind;
        this.$status = windowShowStatus;
        this.$config = windowShowConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 concatenate a whole config object, so the logged text is that
                // object's toString, or the text null when the getter returns null.
                return this.$status.getWindowType() + " checkUserCloseIntervalDays:true|notConfigured,userCloseIntervalDaysConfig:" + this.$config.getUserCloseIntervalDaysConfig();
            case 1:
                return this.$status.getWindowType() + " checkUserCloseIntervalDays:true|notConfigured,customIntervalDaysConfig:" + this.$config.getUserCloseIntervalDaysConfig();
            case 2:
                return this.$status.getWindowType() + " checkCustomIntervalDays:true|notConfigured,customIntervalDaysConfig:" + this.$config.getCustomIntervalDaysConfig();
            case 3:
                return this.$status.getWindowType() + " checkCustomIntervalDays:true|notConfigured,customIntervalDaysConfig:" + this.$config.getCustomIntervalDaysConfig();
            case 4:
                // The getters are read into locals before the builder is made, so each is called
                // once per invoke. The append order fixes the field order in the line: type,
                // configDays, showTimes, lastShowTime.
                WindowShowStatus windowShowStatus = this.$status;
                String windowType = windowShowStatus.getWindowType();
                CustomIntervalDaysConfig customIntervalDaysConfig = this.$config.getCustomIntervalDaysConfig();
                int showTimes = windowShowStatus.getShowTimes();
                long lastShowTime = windowShowStatus.getLastShowTime();
                StringBuilder builder = new StringBuilder();
                builder.append(windowType);
                builder.append(" checkCustomIntervalDaysByNatural:true,configDays:");
                builder.append(customIntervalDaysConfig);
                builder.append("|showTimes:");
                builder.append(showTimes);
                builder.append("|lastShowTime:");
                builder.append(lastShowTime);
                return builder.toString();
            case 5:
                // Kinds 5 and 6 log the same fields, show days, try-show days and the custom
                // config, and differ only in the check result written after
                // checkCustomIntervalDaysByCount.
                WindowShowStatus windowShowStatus2 = this.$status;
                StringBuilder sb = new StringBuilder();
                sb.append(windowShowStatus2.getWindowType());
                sb.append(" checkCustomIntervalDaysByCount:true");
                sb.append(",showDays:");
                sb.append(windowShowStatus2.getShowDays());
                sb.append("|tryShowTimes:");
                sb.append(windowShowStatus2.getTryShowDays());
                sb.append("|configDays:");
                sb.append(this.$config.getCustomIntervalDaysConfig());
                return sb.toString();
            case 6:
                WindowShowStatus windowShowStatus3 = this.$status;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(windowShowStatus3.getWindowType());
                sb2.append(" checkCustomIntervalDaysByCount:false");
                sb2.append(",showDays:");
                sb2.append(windowShowStatus3.getShowDays());
                sb2.append("|tryShowTimes:");
                sb2.append(windowShowStatus3.getTryShowDays());
                sb2.append("|configDays:");
                sb2.append(this.$config.getCustomIntervalDaysConfig());
                return sb2.toString();
            default:
                // Reached for kind 7 and any value outside 0 to 6. The close time is appended as a
                // raw millisecond long, not formatted as a date.
                WindowShowStatus windowShowStatus4 = this.$status;
                String windowType2 = windowShowStatus4.getWindowType();
                UserCloseIntervalDaysConfig userCloseIntervalDaysConfig = this.$config.getUserCloseIntervalDaysConfig();
                int userCloseTime = windowShowStatus4.getUserCloseTime();
                long lastCloseTimeMillis = windowShowStatus4.getLastCloseTimeMillis();
                StringBuilder builder2 = new StringBuilder();
                builder2.append(windowType2);
                builder2.append(" checkUserCloseIntervalDaysNatural:true,configDays:");
                builder2.append(userCloseIntervalDaysConfig);
                builder2.append("|userCloseTime:");
                builder2.append(userCloseTime);
                builder2.append("|lastCloseTimeMillis:");
                builder2.append(lastCloseTimeMillis);
                return builder2.toString();
        }
    }
}
