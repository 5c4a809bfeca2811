/*
 * Decides whether the star rating dialog may appear and shows it on request. shouldShow picks one
 * of two window configs by the stored day count and loads the display-state counters for that key.
 * It then runs the config through a fixed chain of gates, from enable flag and user list through
 * time, count and interval rules, and stops at the first gate that fails. Each gate writes its
 * outcome to WindowController.logger, so the log for one call covers only the gates reached before
 * that first failure. showStarDialog does not consult shouldShow, so callers are expected to check
 * first.
 */
package com.android.now.tellato.ui.star

import androidx.compose.foundation.text.x_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import sf.DialogUtils
import el.AnalyticsHub
import ea.WindowConfigKeys
import ea.WindowTypeKey
import aj.CountryResolver
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.repository.drama.RankShowEvent
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import com.android.now.windowcontrol.WindowController
import com.android.now.windowcontrol.WindowEventLogMessage
import com.android.now.windowcontrol.ShowConditionLogger
import com.android.now.windowcontrol.WindowCheckMessage
import com.android.now.windowcontrol.StartTimeThresholdMessage
import com.android.now.windowcontrol.IntervalDaysCheckMessage
import com.android.now.windowcontrol.IntervalTimesCheckMessage
import com.android.now.windowcontrol.IntervalCountCheckMessage
import com.android.now.windowcontrol.DailyValidDurationMessage
import com.android.now.windowcontrol.LoadStatusLambda
import com.android.now.windowcontrol.model.CustomIntervalTimesConfig
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Stateless singleton; all state comes from AppPreferences, WindowController.configs and the state
 * loaded for the chosen key.
 */
object StarDialogGate {

    /**
     * Sets the analytics screen and logs an event before anything else. It starts checkStarTrigger
     * on the activity's lifecycleScope, so that coroutine is cancelled when the activity's
     * lifecycle is destroyed. It then shows a new StarDialog under the "star_dialog" tag, with
     * holder.value as its source. The launch does not block the dialog.
     */
    fun showStarDialog(activity: FragmentActivity, holder: FromValueHolder) {
        val tracker = AnalyticsHub.tracker
        tracker.setScreenName("s_Star")
        tracker.logEvent(SplashDeferredProvider(8))
        activity.lifecycleScope.launch { checkStarTrigger(holder) }
        DialogUtils.show(StarDialog().apply { source = holder.value }, activity.supportFragmentManager, "star_dialog")
    }

    /**
     * Returns the decision together with the key it used, so callers know which config applied.
     * The decision is false when the config is missing or any gate fails, and true only when every
     * gate passes.
     */
    suspend fun shouldShow(): Pair<Boolean, WindowTypeKey> {
        val dayCount = AppPreferences.readDayCount()
        // At five or more recorded days the five-star config is used; for example, a day count of
        // 4 selects scoreDialogNormal.
        val key = if (dayCount >= 5) {
            WindowConfigKeys.scoreDialogFiveStar
        } else {
            WindowConfigKeys.scoreDialogNormal
        }
        var show = false
        // The state loaded here supplies every counter and timestamp the gates read: show days,
        // daily and lifecycle counts, try counts and last, first or close times.
        val state = runBlocking(EmptyCoroutineContext, LoadStatusLambda(key))
        val config = WindowController.configs[key.key]
        // With no config for the key, show stays false and only a single log entry is written.
        if (config == null) {
            WindowController.logger.log(WindowEventLogMessage(key, 2))
        } else {
            show = with(state) {
                val ok = config.enable
                WindowController.logger.log(x_2(state, ok, 8))
                if (!ok) return@with false
                val showUserIds = config.showUserIds
                // A null or blank user list passes this gate. A non-blank list is lowercased,
                // trimmed as a whole and split on commas, and the gate's result comes from that
                // split list.
                val canShowViaUserId = if (showUserIds != null && showUserIds.isNotBlank()) {
                    showUserIds.lowercase().trim().split(",").contains("").also {
                        WindowController.logger.log(ShowConditionLogger(state, it, config, 9))
                    }
                } else {
                    WindowController.logger.log(WindowCheckMessage(state, 6))
                    true
                }
                if (!canShowViaUserId) return@with false
                // Blocks once the recorded show days reach a positive showDays limit; a limit of 0
                // or below disables the check.
                val canShowViaShowDays = !(config.showDays > 0 && showDays >= config.showDays)
                WindowController.logger.log(ShowConditionLogger(state, canShowViaShowDays, config, 10))
                if (!canShowViaShowDays) return@with false
                // 当天展示时间
                val canShowViaDailyTimes = !(config.dailyTimes > 0 && currentDayTime >= config.dailyTimes)
                WindowController.logger.log(ShowConditionLogger(state, canShowViaDailyTimes, config, 0))
                if (!canShowViaDailyTimes) return@with false
                // 上次展示时间
                val canShowViaLastShowTime = !(config.intervalDuration > 0 && System.currentTimeMillis() - lastShowTime <= config.intervalDuration * 1000)
                WindowController.logger.log(ShowConditionLogger(state, canShowViaLastShowTime, config, 1))
                if (!canShowViaLastShowTime) return@with false
                // 阻止时间
                val canShowViaBlockTime = blockTime <= 0
                WindowController.logger.log(ShowConditionLogger(state, canShowViaBlockTime, config, 3))
                if (!canShowViaBlockTime) return@with false
                // 最大展示时间
                val canShowViaMaxRangDays = if (!neverShowed() && config.maxRangDays > 0) {
                    System.currentTimeMillis() - firstShowTime <= config.maxRangDays.toDuration(DurationUnit.DAYS).inWholeMilliseconds
                } else {
                    true
                }
                WindowController.logger.log(ShowConditionLogger(state, canShowViaMaxRangDays, config, 4))
                if (!canShowViaMaxRangDays) return@with false
                // 展示国家
                val showCountries = config.showCountries
                val canShowViaShowCountries = if (showCountries == null || showCountries.isBlank()) {
                    WindowController.logger.log(WindowCheckMessage(state, 2))
                    true
                } else {
                    // Entries are not trimmed one by one, so "us, gb" yields " gb", which never
                    // equals a resolved code such as "gb".
                    val countries = showCountries.lowercase().trim().split(",")
                    val country = CountryResolver.countryCode(WindowController.appContext).lowercase()
                    countries.contains(country).also {
                        WindowController.logger.log(ShowConditionLogger(state, it, config, 5))
                    }
                }
                if (!canShowViaShowCountries) return@with false

                // 启动次数阈值
                val canShowViaStartThreshold = config.startThreshold?.let { i ->
                    val curTimes = if (i.currentDay) {
                        currentDayTryShowTimes
                    } else {
                        currentLifecycleTryShowTimes
                    }
                    (curTimes >= i.times).also { WindowController.logger.log(RankShowEvent(state, i.times, curTimes, i, 5)) }
                } ?: true
                if (!canShowViaStartThreshold) return@with false

                // 今日启动最小时间阈值
                val canShowViaStartMinDuration = config.startTimeMinThreshold.let { threshold ->
                    if (threshold <= 0) {
                        WindowController.logger.log(WindowCheckMessage(state, 0))
                        true
                    } else {
                        val now = System.currentTimeMillis()
                        if (todayFirstTryShowTime <= 0) {
                            WindowController.logger.log(WindowCheckMessage(state, 1))
                            false
                        } else {
                            val thresholdMillis = threshold.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
                            (now - todayFirstTryShowTime >= thresholdMillis).also {
                                WindowController.logger.log(StartTimeThresholdMessage(state, it, thresholdMillis - (now - todayFirstTryShowTime), now, config))
                            }
                        }
                    }
                }
                if (!canShowViaStartMinDuration) return@with false

                // 每日展示窗口期
                val canShowViaDailyValidDuration = config.dailyValidDurationMin.let { duration ->
                    if (duration <= 0) {
                        WindowController.logger.log(WindowCheckMessage(state, 4))
                        true
                    } else if (todayFirstShowTime > 0) {
                        val now = System.currentTimeMillis()
                        (now - todayFirstShowTime <= duration.toDuration(DurationUnit.MINUTES).inWholeMilliseconds).also {
                            WindowController.logger.log(DailyValidDurationMessage(state, it, now, config))
                        }
                    } else {
                        WindowController.logger.log(WindowCheckMessage(state, 5))
                        true
                    }
                }
                if (!canShowViaDailyValidDuration) return@with false

                // 间隔时长
                val intervalDays = config.intervalDays.toDuration(DurationUnit.DAYS).inWholeMilliseconds
                val canShowViaIntervalDays = (System.currentTimeMillis() - lastShowTime >= intervalDays).also {
                    WindowController.logger.log(ShowConditionLogger(state, it, config, 6))
                }
                if (!canShowViaIntervalDays) return@with false
                // 生命周期内次数
                val canShowViaLifecycleTimes = !(config.lifecycleTimes > 0 && currentLifecycleTime >= config.lifecycleTimes)
                WindowController.logger.log(ShowConditionLogger(state, canShowViaLifecycleTimes, config, 2))
                if (!canShowViaLifecycleTimes) return@with false
                // 间隔次数
                val intervalTimesConfig = config.customIntervalTimesConfig
                    ?: CustomIntervalTimesConfig(config.customIntervalTimes ?: "", false)
                val canShowViaIntervalTimes = run intervalTimes@{
                    if (intervalTimesConfig.intervalTimes.isNotBlank()) {
                        // Entries that do not parse as integers are dropped, including ones with
                        // spaces around them, because each piece is not trimmed.
                        val intervals = intervalTimesConfig.intervalTimes.lowercase().trim().split(",").mapNotNull { it.toIntOrNull() }
                        val curTimes = if (intervalTimesConfig.currentDay) currentDayTryShowTimes else tryShowTimes
                        var lastSum = 0
                        var lastIndex = 0
                        // Each interval n means n skipped tries followed by one allowed try, so
                        // allowed counts are the running sums. For "2,3" the sums are 0, 3 and 7,
                        // and a count of 3 passes while 4 fails. Reaching a sum at or beyond the
                        // count decides at once.
                        for (i in intervals.indices) {
                            val current = intervals[i]
                            if (lastSum >= curTimes) {
                                return@intervalTimes (lastSum == curTimes).also {
                                    WindowController.logger.log(IntervalTimesCheckMessage(state, it, curTimes, config, 0))
                                }
                            }
                            lastSum += current + 1
                            // lastIndex keeps only the final interval value, which sets the
                            // cadence after the listed ones run out.
                            if (i == intervals.size - 1) {
                                lastIndex = current
                            }
                        }
                        // A final interval of 0 allows every try past the list, and a negative one
                        // blocks them all.
                        if (lastIndex == 0) {
                            WindowController.logger.log(IntervalCountCheckMessage(state, curTimes, config, 0))
                            true
                        } else {
                            if (lastIndex < 0) {
                                WindowController.logger.log(IntervalCountCheckMessage(state, curTimes, config, 1))
                                false
                            } else {
                                // Repeats the final interval. With "2,3" the count then passes at
                                // 11, 15 and 19, while 9 overshoots from 7 to 11 and fails.
                                while (lastSum < curTimes) {
                                    // 逐个往后加，直到结束
                                    lastSum += lastIndex + 1
                                }
                                (lastSum == curTimes).also {
                                    WindowController.logger.log(IntervalTimesCheckMessage(state, it, curTimes, config, 1))
                                }
                            }
                        }
                    } else {
                        WindowController.logger.log(WindowCheckMessage(state, 3))
                        true
                    }
                }
                if (!canShowViaIntervalTimes) return@with false
                // 间隔天数
                val intervalDaysConfig = config.customIntervalDaysConfig
                val canShowViaIntervalCount = run intervalDays@{
                    if (intervalDaysConfig != null && intervalDaysConfig.intervalDays.isNotBlank()) {
                        // Same cumulative scheme as the try counter, applied to tryShowDays. With
                        // "1,2" shows fall on day 0, day 2 and then every third day. If no entry
                        // parses, the gate passes.
                        val intervals = config.customIntervalDaysConfig!!.intervalDays.lowercase().trim().split(",").mapNotNull { it.toIntOrNull() }
                        if (intervals.isEmpty()) {
                            WindowController.logger.log(IntervalDaysCheckMessage(state, config, 3))
                            true
                        } else if (!config.customIntervalDaysConfig!!.naturalDay) {
                            var lastSum: Long = 0
                            var lastIndex = 0
                            for (i in intervals.indices) {
                                val current = intervals[i]
                                if (lastSum >= tryShowDays) {
                                    return@intervalDays (lastSum == tryShowDays).also {
                                        WindowController.logger.log(ShowConditionLogger(state, it, config, 7))
                                    }
                                }
                                lastSum += current + 1
                                if (i == intervals.size - 1) {
                                    lastIndex = current
                                }
                            }
                            // After the list is used up, a final value of 0 passes every day and a
                            // negative value blocks for good.
                            if (lastIndex == 0) {
                                WindowController.logger.log(IntervalDaysCheckMessage(state, config, 5))
                                true
                            } else if (lastIndex < 0) {
                                WindowController.logger.log(IntervalDaysCheckMessage(state, config, 6))
                                false
                            } else {
                                while (lastSum < tryShowDays) {
                                    // 逐个往后加，直到结束
                                    lastSum += lastIndex + 1
                                }
                                (lastSum == tryShowDays).also {
                                    WindowController.logger.log(ShowConditionLogger(state, it, config, 8))
                                }
                            }
                        } else if (intervals.isNotEmpty() && showTimes > 0 && lastShowTime > 0) {
                            // 自然天逻辑
                            val days = if (showTimes > intervals.size) {
                                intervals.last()
                            } else {
                                intervals[showTimes - 1]
                            }
                            // Natural-day mode uses the number of shows so far to pick the wait:
                            // the first show uses the first entry, and any later show past the
                            // list's length uses the last entry. With "1,3" and one show, more
                            // than 86,400,000 ms must pass since lastShowTime. A negative entry
                            // blocks the dialog. Before any show, the gate passes.
                            if (days < 0) {
                                WindowController.logger.log(IntervalCountCheckMessage(state, config, days, 2))
                                false
                            } else {
                                (!(System.currentTimeMillis() - lastShowTime <= days * 86400 * 1000L)).also {
                                    WindowController.logger.log(IntervalTimesCheckMessage(state, it, config, days, 2))
                                }
                            }
                        } else {
                            WindowController.logger.log(IntervalDaysCheckMessage(state, config, 4))
                            true
                        }
                    } else {
                        WindowController.logger.log(IntervalDaysCheckMessage(state, config, 2))
                        true
                    }
                }
                if (!canShowViaIntervalCount) return@with false

                // 用户关闭后的间隔天数
                val userCloseConfig = config.userCloseIntervalDaysConfig
                // Picks the wait by how many times the user has closed the dialog, counting days
                // from lastCloseTimeMillis. The rules otherwise match natural-day mode: the last
                // entry repeats and a negative entry blocks. With no recorded close, or no
                // parsable entry, the gate passes.
                val canShowViaIntervalDaysUserCloseTimes = if (userCloseConfig != null && userCloseConfig.intervalDays.isNotBlank()) {
                    val intervals = config.userCloseIntervalDaysConfig!!.intervalDays.lowercase().trim().split(",").mapNotNull { it.toIntOrNull() }
                    if (intervals.isEmpty()) {
                        WindowController.logger.log(IntervalDaysCheckMessage(state, config, 1))
                        true
                    } else if (intervals.isNotEmpty() && userCloseTime > 0 && lastCloseTimeMillis > 0) {
                        val days = if (userCloseTime > intervals.size) {
                            intervals.last()
                        } else {
                            intervals[userCloseTime - 1]
                        }
                        if (days < 0) {
                            WindowController.logger.log(IntervalCountCheckMessage(state, config, days, 3))
                            false
                        } else {
                            (!(System.currentTimeMillis() - lastCloseTimeMillis <= days * 86400 * 1000L)).also {
                                WindowController.logger.log(IntervalTimesCheckMessage(state, it, config, days, 3))
                            }
                        }
                    } else {
                        WindowController.logger.log(IntervalDaysCheckMessage(state, config, 7))
                        true
                    }
                } else {
                    WindowController.logger.log(IntervalDaysCheckMessage(state, config, 0))
                    true
                }
                if (!canShowViaIntervalDaysUserCloseTimes) return@with false

                // Reached only when every gate above has passed.
                true
            }
            // Logs the final decision with the key, once per call that had a config.
            WindowController.logger.log(x_2(key, show, 9))
        }
        // Analytics screen tracking runs on every return path, including the one with no config.
        return (show to key).also {
            val tracker = AnalyticsHub.tracker
            tracker.setScreenName("s_Star")
            tracker.logEvent { it }
        }
    }

}
