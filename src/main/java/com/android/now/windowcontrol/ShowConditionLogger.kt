/*
 * Turns one show-condition check into a readable log line. The check's pass flag, the configured
 * limit and the tracked status value are combined into that line. Implementing () -> String means
 * the text is assembled only when invoke is called. The kind code selects which config field and
 * which status field are read; kinds 0 to 9 each name a specific check, and every other value
 * falls back to the show-days check. Except for kind 5, which looks up the current country, the
 * text depends only on the three captured values and the kind.
 */
package com.android.now.windowcontrol

import com.android.now.windowcontrol.model.WindowShowConfig
import region.getCurrentCountry

// Builds the log message of one show-condition check, selected by kind.
internal class ShowConditionLogger(
    val status: WindowShowStatus,
    val flag: Boolean,
    val config: WindowShowConfig,
    val kind: Int
) : () -> String {
    /**
     * Every branch produces "<windowType> <checkName>:<flag>,<label>:<value>|<label>:<value>…".
     * For example, kind 0 with windowType "home", flag true, dailyTimes 3 and currentDayTime 1
     * gives "home checkDailyTimes:true,dailyTimes:3|currentDayTime:1".
     */
    override fun invoke(): String {
        val tag = status.windowType
        // This local copy holds the same value as the property and is used in each branch below.
        val flag = this.flag
        return when (kind) {
            0 -> {
                val dailyTimes = config.dailyTimes
                val currentDayTime = status.currentDayTime
                StringBuilder().append(tag).append(" checkDailyTimes:").append(
                    flag
                ).append(",dailyTimes:").append(dailyTimes).append("|currentDayTime:")
                    .append(currentDayTime).toString()
            }

            // The interval duration from the config and the last show time in epoch millis are
            // printed raw, with no conversion.
            1 -> {
                val intervalDuration = config.intervalDuration
                val lastShowTime2 = status.lastShowTime
                "$tag checkIntervalDuration:$flag,intervalDuration:$intervalDuration|lastShowTime:$lastShowTime2"
            }

            2 -> {
                val lifecycleTimes = config.lifecycleTimes
                val currentLifecycleTime = status.currentLifecycleTime
                StringBuilder().append(tag).append(" checkLifecycleTimes:").append(
                    flag
                ).append(",lifecycleTimes:").append(lifecycleTimes)
                    .append("|currentLifecycleTime:")
                    .append(currentLifecycleTime).toString()
            }

            // blockTime is the remaining count of suppressed attempts that the status sets on each
            // show and lowers on each block.
            3 -> {
                val intervalTimes = config.intervalTimes
                val blockTime = status.blockTime
                StringBuilder().append(tag).append(" checkIntervalTimes:").append(
                    flag
                ).append(",intervalTimes:").append(intervalTimes)
                    .append("|blockTime:")
                    .append(blockTime).toString()
            }

            // firstShowTime is printed as epoch millis, not as a count of days, next to the
            // configured day range.
            4 -> {
                val maxRangDays = config.maxRangDays
                val firstShowTime = status.firstShowTime
                "$tag checkMaxRange:$flag,maxRangDays:$maxRangDays|firstShowTime:$firstShowTime"
            }

            // This is the only branch that reads state beyond the captured values, looking up the
            // current country from the application context at the moment the text is built.
            5 -> {
                val currentCountry = getCurrentCountry(WindowController.appContext)
                val configCountries = config.showCountries
                StringBuilder().append(tag).append(" checkShowCountries:").append(
                    flag
                ).append(",currentCountry:").append(currentCountry)
                    .append("|configCountries:")
                    .append(configCountries).toString()
            }

            // The current time is read when the message is built, so it can differ slightly from
            // the time the check itself used.
            6 -> {
                val currentTimeMillis2 = System.currentTimeMillis()
                val lastShowTime3 = status.lastShowTime
                val intervalDays2 = config.intervalDays
                val sb = StringBuilder().apply {
                    append(tag)
                    append(" checkIntervalDays:")
                    append(flag)
                    append(",currentTime:")
                    append(currentTimeMillis2)
                }
                sb.append("|lastShowTime:").append(lastShowTime3).append("|intervalDays:")
                val append = sb.append(intervalDays2).toString()
                append
            }

            // Kinds 7 and 8 print the same check name and the same three values, showDays,
            // tryShowDays and the custom interval config; they differ only in the label printed
            // before the second value.
            7 -> {
                val showDays = status.showDays
                val tryShowDays = status.tryShowDays
                val customIntervalDaysConfig2 = config.customIntervalDaysConfig
                val sb = StringBuilder().apply {
                    append(tag)
                    append(" checkCustomIntervalDaysByCount:")
                    append(flag)
                    append(",showDays:")
                    append(showDays)
                }
                sb.append("|tryShowDays:").append(tryShowDays).append("|configDays:")
                sb.append(customIntervalDaysConfig2).toString()
            }

            8 -> {
                val showDays2 = status.showDays
                val tryShowDays2 = status.tryShowDays
                val customIntervalDaysConfig3 = config.customIntervalDaysConfig
                "$tag checkCustomIntervalDaysByCount:$flag,showDays:$showDays2|tryShowTimes:$tryShowDays2|configDays:$customIntervalDaysConfig3"
            }

            // Only the configured user id list is printed; the currentUserId label is followed
            // directly by the next separator.
            9 -> {
                val configUserId2 = config.showUserIds
                "$tag checkShowUserIds:$flag,currentUserId:|configUserId:$configUserId2"
            }

            else -> {
                // Reached for any kind outside 0 to 9, including negative codes.
                val configShowDays = config.showDays
                val showDays3 = status.showDays
                "$tag checkShowDays:$flag,ConfigShowDays:$configShowDays|showDays:$showDays3"
            }
        }

    }
}
