/*
 * The app's settings and small records in one Preferences DataStore, under the keys of
 * PreferenceKeys. A failed read is logged and gives the default; a failed write is logged and
 * dropped. The code also reaches this object as CheckInPreferences.
 */
package com.android.now.tellato.data.local.preferences

import android.content.Context
import app.reward.CheckInData
import app.reward.CheckInDataSerializer
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.android.now.appcontext.AppContextHolder
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import logging.AnalyticsHub

private val Context.appPreferencesDataStore: DataStore<Preferences> by preferencesDataStore("app_preferences")

@Suppress("UNCHECKED_CAST")
object AppPreferences {
    @JvmField
    val instance: AppPreferences = this

    @JvmStatic
    val dataStore: DataStore<Preferences>
        get() = AppContextHolder.appContext.appPreferencesDataStore

    private fun today() = LocalDate.now().toString()

    /** The value under [key], or [defaultValue] when it is absent or the read fails. */
    fun <T> getFlow(key: Preferences.Key<T>, defaultValue: T?, operationName: String): Flow<T?> =
        flow<Any?> { dataStore.data.collect(PreferenceKeyCollector(this, key as Preferences.Key<Any?>, defaultValue)) }
            .catch { PreferenceErrorLogger(defaultValue, operationName)(this, it) } as Flow<T?>

    suspend fun <T> getValue(key: Preferences.Key<T>, defaultValue: T?, operationName: String): T? =
        getFlow(key, defaultValue, operationName).first()

    suspend fun <T> putValue(key: Preferences.Key<T>, value: T, operationName: String) {
        try {
            dataStore.edit { PreferenceEditAction(key as Preferences.Key<Any?>, value)(it) }
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "$operationName 失败" }
        }
    }

    suspend fun getUniqueUid(): String? = getValue(PreferenceKeys.uniqueUid, null, "获取UniqueUid") as String?

    suspend fun readString(): String? = getUniqueUid()

    suspend fun getDramaUserId(): Long = getValue(PreferenceKeys.dramaUserId, 0L, "获取DramaUserId") as Long

    suspend fun readTimestamp(): Long = getDramaUserId()

    suspend fun readInt(): Int = getValue(PreferenceKeys.userCoins, 0, "获取用户积分") as Int

    suspend fun savePoints(points: Int) = putValue(PreferenceKeys.userCoins, points, "保存用户积分")

    // Auto unlock is on until the user turns it off.
    suspend fun readBoolean(): Boolean = getValue(PreferenceKeys.autoUnlockEpisode, true, "获取自动解锁开关") as Boolean

    suspend fun readLong(): Long = getValue(PreferenceKeys.userFirstStartupTime, 0L, "获取用户首次启动时间") as Long

    suspend fun readDuration(): Long = getValue(PreferenceKeys.userFirstRecordTime, 0L, "获取首次记录时间") as Long

    suspend fun readIntCount(): Int = getValue(PreferenceKeys.appLaunchCount, 0, "应用启动次数") as Int

    suspend fun readStartTime(): Long = getValue(PreferenceKeys.foregroundTimestamp, 0L, "获取前台时间戳") as Long

    /** Keeps the time of the first start once, and records this launch's time. */
    suspend fun saveFirstLaunchTime() {
        try {
            val now = System.currentTimeMillis()
            dataStore.edit { if (it[PreferenceKeys.userFirstStartupTime] == null) it[PreferenceKeys.userFirstStartupTime] = now }
            dataStore.edit(SaveLaunchTimeAction(now))
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "更新应用启动信息失败" }
        }
    }

    // Day 1 is the day of the first start.
    suspend fun readDayCount(): Int {
        val first = readLong()
        if (first == 0L) return 1
        val firstDay = java.time.Instant.ofEpochMilli(first).atZone(ZoneId.systemDefault()).toLocalDate()
        return ChronoUnit.DAYS.between(firstDay, LocalDate.now()).toInt() + 1
    }

    suspend fun readSwitch(): Boolean = getValue(PreferenceKeys.isSecondOpenReport, false, "检查用户第二次打开报告状态") as Boolean

    suspend fun readFlag(): Boolean = getValue(PreferenceKeys.isForYouPlayGuideShow, false, "获取ForYou页面引导展示") as Boolean

    suspend fun readGateFlag(): Boolean =
        getValue(PreferenceKeys.hasShownFirstFinishedWatchDialog, false, "获取第一次观看完成弹窗状态") as Boolean

    suspend fun readDay(): Int = getValue(PreferenceKeys.lastStarCount, 0, "获取最后评分") as Int

    suspend fun hasShownWelcomeCoin(): Boolean =
        getValue(PreferenceKeys.welcomeCoinDialogDate, null, "获取金币欢迎弹窗最后展示日期") == today()

    suspend fun readRawText(): String? = getValue(PreferenceKeys.lastTaskRefreshDate, null, "获取最后任务刷新日期") as String?

    suspend fun readPayload(): String? = getValue(PreferenceKeys.adWatchDate, null, "获取广告观看日期") as String?

    // True until the launch recommendation has been shown today.
    suspend fun isNewDay(): Boolean = getValue(PreferenceKeys.launchDialogDate, null, "获取启动推荐展示日期") != today()

    suspend fun shouldShowRecommend(): Boolean = isNewDay()

    /**
     * The exit recommendation sheet's rule: a new day, or fewer than [EXIT_DIALOG_DAILY_TIMES]
     * shows today. No file names the daily number; it is taken as one, as the launch sheet's.
     */
    suspend fun shouldShowExitDialog(): Boolean {
        val lastExitDate = getValue(PreferenceKeys.exitDialogDate, null, "获取退出弹窗展示日期") as String?
        val count = getValue(PreferenceKeys.todayExitDialogShowCount, 0, "获取今天退出弹窗展示次数") as Int
        AnalyticsHub.v("s_Recommend")
        AnalyticsHub.debug(DeferredStringLambda(lastExitDate, today(), count, 0))
        return lastExitDate != today() || count < EXIT_DIALOG_DAILY_TIMES
    }

    /** Counts a show of the exit sheet for today (1 on a new day). */
    suspend fun markExitDialogShown() {
        try {
            dataStore.edit {
                val sameDay = it[PreferenceKeys.exitDialogDate as Preferences.Key<String>] == today()
                it[PreferenceKeys.exitDialogDate as Preferences.Key<String>] = today()
                it[PreferenceKeys.todayExitDialogShowCount as Preferences.Key<Int>] =
                    if (sameDay) (it[PreferenceKeys.todayExitDialogShowCount as Preferences.Key<Int>] ?: 0) + 1 else 1
            }
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e, com.android.now.tellato.data.LogMessageProvider(25))
        }
    }

    private const val EXIT_DIALOG_DAILY_TIMES = 1

    // Check-in cycles the user started (day 1 reached) and finished (day 7 reached).
    suspend fun readRatingCount(): Int = getValue(PreferenceKeys.userCheckInCycles, 0, "获取用户参与的签到周期数") as Int

    suspend fun readBonusCount(): Int = getValue(PreferenceKeys.userFinishCheckInCycles, 0, "获取用户完成签到周期数") as Int

    suspend fun incrementScore() = putValue(PreferenceKeys.userCheckInCycles, readRatingCount() + 1, "增加用户参与的签到周期数")

    /**
     * The check-in rating prompt's rule (check_in_rating_dialog_state): at most 3 prompts, and
     * none again on the check-in day of the last one. A failed read gives false.
     */
    suspend fun shouldPromptStar(currentDay: Int): Boolean = try {
        val state = readRatingDialogState()
        AnalyticsHub.v("s_appPreferences")
        AnalyticsHub.d(RatingDialogLogSupplier(state, currentDay))
        when {
            state.triggerCount >= 3 -> false.also { AnalyticsHub.d(LogMessageSupplier(13)) }
            state.lastTriggerDay == currentDay -> false.also { AnalyticsHub.d(LogMessageSupplier(14)) }
            else -> true.also { AnalyticsHub.d(LogMessageSupplier(15)) }
        }
    } catch (e: Exception) {
        AnalyticsHub.v("s_appPreferences")
        AnalyticsHub.t(e, LogMessageSupplier(18))
        false
    }

    /** Counts one more check-in rating prompt, shown on check-in day [currentDay]. */
    suspend fun markStarPrompted(currentDay: Int) {
        try {
            val state = CheckInRatingDialogState(readRatingDialogState().triggerCount + 1, currentDay)
            dataStore.edit(DramaShowEvent(Json.encodeToString(CheckInRatingDialogStateSerializer, state)))
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.d(RatingDialogLogSupplier(currentDay, state))
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e, LogMessageSupplier(19))
        }
    }

    private suspend fun readRatingDialogState(): CheckInRatingDialogState =
        dataStore.data.first()[PreferenceKeys.checkInRatingDialogState as Preferences.Key<String>]
            ?.let { Json.decodeFromString(CheckInRatingDialogStateSerializer, it) } ?: CheckInRatingDialogState(0, 0)

    suspend fun incrementBonus() = putValue(PreferenceKeys.userFinishCheckInCycles, readBonusCount() + 1, "增加用户完成签到周期数")

    /** The current 7-day check-in: the day reached and when it was checked in; (0, 0) before any. */
    suspend fun readCounter(): CheckInData {
        val json = getValue(PreferenceKeys.currentCheckInData, null, "获取当前签到数据") as String? ?: return CheckInData(0, 0L)
        return try {
            Json.decodeFromString(CheckInDataSerializer, json)
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "解析当前签到数据失败" }
            CheckInData(0, 0L)
        }
    }

    suspend fun getRewardRecord(): CheckInData = readCounter()

    suspend fun saveRecord(day: Int, timestamp: Long) =
        putValue(PreferenceKeys.currentCheckInData, Json.encodeToString(CheckInDataSerializer, CheckInData(day, timestamp)), "保存签到数据")

    suspend fun getWatchedDramaIds(): List<String> {
        val json = getValue(PreferenceKeys.recommendWatchedRecords, null, "获取推荐观看记录") as String? ?: return emptyList()
        return try {
            Json.decodeFromString(ListSerializer(String.serializer()), json)
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "解析推荐观看记录失败" }
            emptyList()
        }
    }

    /** Adds a drama to the recommendations already watched. */
    suspend fun addKey(uniqueId: String) {
        val ids = getWatchedDramaIds()
        if (uniqueId in ids) return
        val json = Json.encodeToString(ListSerializer(String.serializer()), ids + uniqueId)
        dataStore.edit { JsonDataEditAction(json)(it) }
    }

    /** The last episode played per drama. */
    suspend fun getDramaPlayRecords(): Map<String, Int> {
        val json = getValue(PreferenceKeys.dramaPlayRecords, null, "获取剧集播放记录") as String? ?: return emptyMap()
        return try {
            Json.decodeFromString(MapSerializer(String.serializer(), Int.serializer()), json)
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "解析剧集播放记录失败" }
            emptyMap()
        }
    }

    suspend fun upsertRecord(uniqueId: String, episodeIndex: Int) {
        val records = getDramaPlayRecords() + (uniqueId to episodeIndex)
        dataStore.edit(SaveAltJsonDataAction(Json.encodeToString(MapSerializer(String.serializer(), Int.serializer()), records)))
    }

    suspend fun getWatchTimeData(): WatchTimeData? {
        val json = getValue(PreferenceKeys.watchTimeData, null, "获取今日观看时长") as String? ?: return null
        return try {
            Json.decodeFromString(WatchTimeData.serializer(), json)
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "获取今日观看时长失败" }
            null
        }
    }

    /** Adds [seconds] to today's watch time; a new day starts from zero. */
    suspend fun addCount(seconds: Int) {
        try {
            val today = today()
            val old = getWatchTimeData()?.takeIf { it.date == today }?.watchTimeInSeconds ?: 0
            val data = WatchTimeData(today, old + seconds)
            dataStore.edit(SaveJsonDataAction(Json.encodeToString(WatchTimeData.serializer(), data)))
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.d(CoinLogMessageSupplier(old, seconds, data.watchTimeInSeconds, 0))
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "增加今日观看时长失败" }
        }
    }

    // Ads watched today for a task; a count saved on an earlier day reads 0.
    suspend fun getRewardAdsCount(taskId: String): Int {
        val key = androidx.datastore.preferences.core.stringPreferencesKey(PreferenceKeys.taskCompleteCountPrefix + taskId)
        val json = getValue(key, null, "获取任务完成次数数据") ?: return 0
        return try {
            Json.decodeFromString(TaskCompleteCountData.serializer(), json).takeIf { it.date == today() }?.completeCount ?: 0
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "解析任务完成次数数据失败: taskId=$taskId" }
            0
        }
    }

    suspend fun saveAdRewards(taskId: String) {
        val data = TaskCompleteCountData(getRewardAdsCount(taskId) + 1, today())
        saveTaskRecord(PreferenceKeys.taskCompleteCountPrefix, taskId, TaskCompleteCountData.serializer(), data)
    }

    /** Each task's claim record (task_claim_*), by task name, as it changes. */
    val taskClaimFlow: Flow<Map<String, TaskClaimData>> =
        (flow<Any?> { dataStore.data.collect(PreferenceMapDecodingCollector(this)) } as Flow<Map<String, TaskClaimData>>)
            .catch(PreferencesErrorHandler() as suspend FlowCollector<Map<String, TaskClaimData>>.(Throwable) -> Unit)

    /** Each task's count of ads watched (task_complete_count_*), by task name, as it changes. */
    val taskCompleteCountFlow: Flow<Map<String, TaskCompleteCountData>> =
        flow { dataStore.data.collect(PreferencesDecodingMapper(this)) }.catch(PreferencesErrorHandler())

    /** Today's watch time in seconds, as it changes. */
    val watchSecondsFlow: Flow<Int>
        get() = dataStore.data.map { prefs ->
            (prefs[PreferenceKeys.watchTimeData as Preferences.Key<String>])
                ?.let { Json.decodeFromString(WatchTimeData.serializer(), it) }?.takeIf { it.date == today() }?.watchTimeInSeconds ?: 0
        }.catch(FlowErrorLogLambda())

    // Drops a reward task's progress, claim and count records.
    suspend fun clearTaskRecords(taskName: String) {
        try {
            dataStore.edit {
                for (prefix in listOf(PreferenceKeys.taskProgressPrefix, PreferenceKeys.taskClaimPrefix, PreferenceKeys.taskCompleteCountPrefix)) {
                    it.remove(androidx.datastore.preferences.core.stringPreferencesKey(prefix + taskName))
                }
            }
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "清除任务数据失败: $taskName" }
        }
    }

    // Today's watch time in seconds.
    suspend fun readWatchSeconds(): Int = getWatchTimeData()?.takeIf { it.date == today() }?.watchTimeInSeconds ?: 0

    private suspend fun <T> readTaskRecord(prefix: String, taskName: String, serializer: kotlinx.serialization.KSerializer<T>, default: T): T {
        val key = androidx.datastore.preferences.core.stringPreferencesKey(prefix + taskName)
        val json = getValue(key, null, "获取任务数据") ?: return default
        return try {
            Json.decodeFromString(serializer, json)
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "解析任务数据失败: $prefix$taskName" }
            default
        }
    }

    private suspend fun <T> saveTaskRecord(prefix: String, taskName: String, serializer: kotlinx.serialization.KSerializer<T>, value: T) {
        try {
            dataStore.edit(SetPreferenceLambda(androidx.datastore.preferences.core.stringPreferencesKey(prefix + taskName), Json.encodeToString(serializer, value)))
        } catch (e: Exception) {
            AnalyticsHub.v("s_appPreferences")
            AnalyticsHub.t(e) { "设置任务数据失败: $prefix$taskName" }
        }
    }

    suspend fun readRewardProgress(taskName: String): RewardProgress =
        readTaskRecord(PreferenceKeys.taskProgressPrefix, taskName, TaskProgressDataSerializer, RewardProgress(0, ""))

    suspend fun saveRewardInfo(taskName: String, progress: RewardProgress) =
        saveTaskRecord(PreferenceKeys.taskProgressPrefix, taskName, TaskProgressDataSerializer, progress)

    // A task's progress saved today, else 0.
    suspend fun readDramaCount(taskName: String): Int = readRewardProgress(taskName).takeIf { it.date == today() }?.progress ?: 0

    suspend fun readClaimStatus(taskName: String): TaskClaimData =
        readTaskRecord(PreferenceKeys.taskClaimPrefix, taskName, TaskClaimData.serializer(), TaskClaimData(false, ""))

    suspend fun saveClaimStatus(taskName: String, claimed: Boolean) =
        saveTaskRecord(PreferenceKeys.taskClaimPrefix, taskName, TaskClaimData.serializer(), TaskClaimData(claimed, today()))

    // How many times the type's recommendation list (1 launch, 2 exit) has moved on; its page is
    // this count modulo the page count.
    private fun recommendShowCountKey(type: Int) = androidx.datastore.preferences.core.intPreferencesKey("recommend_show_count_$type")

    suspend fun getRecommendShowCount(type: Int): Int = getValue(recommendShowCountKey(type), 0, "获取推荐展示次数") as Int

    /** Moves the type's recommendation list on to its next page of [groupCount], back to 0 after the last. */
    suspend fun saveRecommendIndex(type: Int, groupCount: Int) =
        putValue(recommendShowCountKey(type), (getRecommendShowCount(type) + 1) % groupCount.coerceAtLeast(1), "保存推荐展示次数")
}
