/*
 * Tracks one window's show counters and epoch-millis timestamps, which the store saves and
 * restores as JSON. init attaches the config and resets per-day and per-lifecycle counters. onShow
 * records a real display, onBlock records a suppressed attempt, and onClick counts a user close
 * and stamps its time. refreshTodayData clears day-scoped values once their timestamps no longer
 * fall on today. Each "today" decision uses DateUtils.isToday on a stored timestamp, so a zero
 * timestamp always counts as not today.
 */
package com.android.now.windowcontrol

import android.text.format.DateUtils
import com.android.now.windowcontrol.model.WindowShowConfig

class WindowShowStatus(var windowType: String) {

    private var windowShowConfig: WindowShowConfig? = null

    var firstShowTime = 0L

    var lastShowTime = 0L

    private var lastTryShowTime = 0L

    var todayFirstShowTime = 0L

    var todayFirstTryShowTime = 0L

    var showDays = 0L

    var tryShowDays = 0L

    var showTimes = 0

    var tryShowTimes = 0

    var currentDayTime = 0

    var currentDayTryShowTimes = 0

    /**
     * Set to the config's intervalTimes on each show and lowered by each block, never below zero;
     * with intervalTimes 2, a show sets it to 2 and two blocks bring it to 0.
     */
    var blockTime = 0

    var lastCloseTimeMillis = 0L

    var userCloseTime = 0

    var currentLifecycleTime = 0

    var currentLifecycleTryShowTimes = 0

    /**
     * Because isToday(0) is false, a never-shown window also starts with zero day counters;
     * lifecycle counters are always cleared, so they count only since this call.
     */
    fun init(windowShowConfig: WindowShowConfig?) {
        this.windowShowConfig = windowShowConfig
        if (!DateUtils.isToday(lastShowTime)) {
            currentDayTime = 0
            currentDayTryShowTimes = 0
        }

        currentLifecycleTime = 0
        currentLifecycleTryShowTimes = 0
        if (windowShowConfig?.clearIntervalInfoOnRestart == true) {
            blockTime = 0
        }
    }

    fun neverShowed(): Boolean {
        return lastShowTime <= 0
    }

    fun onShow() {
        if (!DateUtils.isToday(lastTryShowTime)) {
            tryShowDays++
        }
        tryShowTimes++
        val currentTimeMillis = System.currentTimeMillis()
        if (todayFirstTryShowTime <= 0) {
            todayFirstTryShowTime = currentTimeMillis
        }
        if (todayFirstShowTime <= 0) {
            todayFirstShowTime = currentTimeMillis
        }
        lastTryShowTime = currentTimeMillis
        if (firstShowTime <= 0) {
            firstShowTime = currentTimeMillis
        }
        lastShowTime = currentTimeMillis
        // showDays counts distinct days with a show, which relies on currentDayTime having been
        // reset for the new day by init or refreshTodayData.
        if (currentDayTime == 0) {
            showDays++
        }
        showTimes++
        currentDayTime++
        currentDayTryShowTimes++
        currentLifecycleTryShowTimes++
        currentLifecycleTime++
        blockTime = windowShowConfig?.intervalTimes ?: 0
    }

    fun onClick() {
        userCloseTime++
        lastCloseTimeMillis = System.currentTimeMillis()
    }

    /**
     * Counts an attempt only: show times, showDays and lastShowTime stay untouched, while the
     * remaining block count drops by one.
     */
    fun onBlock() {
        if (!DateUtils.isToday(lastTryShowTime)) {
            tryShowDays++
        }
        tryShowTimes++
        currentDayTryShowTimes++
        currentLifecycleTryShowTimes++
        val currentTimeMillis = System.currentTimeMillis()
        if (todayFirstTryShowTime <= 0) {
            todayFirstTryShowTime = currentTimeMillis
        }
        lastTryShowTime = currentTimeMillis
        blockTime--
        blockTime = blockTime.coerceAtLeast(0)
    }

    fun refreshTodayData() {
        if (!DateUtils.isToday(lastShowTime)) {
            currentDayTime = 0
        }
        // Keyed on todayFirstTryShowTime because every show and every block sets it, so it is the
        // earliest record of activity today.
        if (!DateUtils.isToday(todayFirstTryShowTime)) {
            todayFirstShowTime = 0L
            todayFirstTryShowTime = 0L
        }

        // Without startThreshold.currentDay, tryShowTimes keeps accumulating across days instead
        // of restarting each day.
        if (windowShowConfig?.startThreshold?.currentDay == true) {
            if (!DateUtils.isToday(lastTryShowTime)) {
                tryShowTimes = 0
            }
        }
    }
}
