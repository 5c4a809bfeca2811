/*
 * Accumulates ad revenue in the "ad_value_2022" SharedPreferences file and fires an analytics
 * event named eventName when the accumulated value passes threshold. recordAdValue keeps a
 * per-window total under recordKey, restarts it when the window expires and zeroes it after each
 * report, so it can report many times. logAdRevenue keeps one running total under revenueRecordKey
 * and reports at most once, then stores a true flag under eventName that makes later calls return
 * early. Both methods fetch the preferences on their first call with a non-null context and cache
 * them in prefs. The companion lazily builds the 1, 3, 7 and 30 day trackers plus the
 * total-revenue tracker.
 */
package ads.revenue

import adconfig.AdValueConfig
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.input.pointer.p_2
import androidx.core.content.edit
import bundles.BundleUtils
import com.android.now.shortdrama.ui.components.play.LogMessageSupplier
import kotlin.jvm.internal.Ref
import logging.EventLog
import org.json.JSONObject
import remoteconfig.RemoteConfigHolder

/**
 * 广告收益上报器，按时间窗口跟踪收益, 支持累计
 */
class AdValueTracker(reportKey: String, days: Int, valueThreshold: Float) {
    val eventName = reportKey

    /**
     * Used as the key both in AdValueRecord.cache and in preferences, so trackers with different
     * days keep separate records.
     */
    val recordKey: String = com.ss.ttvideoengine.i.n(days, "ad_time_record_")

    /**
     * Fixed string, so every tracker that calls logAdRevenue shares this one stored total.
     */
    val revenueRecordKey = "ad_time_record_revenue"

    val threshold = valueThreshold

    /**
     * For days = 7 this is 604,800,000 ms; for the total tracker's days = -1 it is -86,400,000, so
     * recordAdValue would treat every record as expired.
     */
    val windowMillis = days * 24 * 60 * 60 * 1000L
    var prefs: SharedPreferences? = null

    companion object {
        val logAlreadyReported = lazy { RemoteConfigHolder.getDouble("drama_ad_value_threshold", 0.1).toFloat() }

        /**
         * Read from remote config on first access only, with 0.01 as the default.
         */
        val revenueThreshold =
            lazy { RemoteConfigHolder.getDouble("drama_ad_revenue_threshold", 0.01).toFloat() }


        /**
         * Each windowed threshold is the daily threshold times the window length in days.
         */
        val oneDayValue = lazy() {
            AdValueTracker("ad_one_day_value", 1, AdValueConfig.dailyValueThreshold())
        }
        val threeDayValue = lazy() {
            AdValueTracker("ad_three_day_value", 3, AdValueConfig.dailyValueThreshold() * 3)
        }
        val weekValue = lazy() {
            AdValueTracker("ad_week_day_value", 7, AdValueConfig.dailyValueThreshold() * 7)
        }
        val monthValue = lazy() {
            AdValueTracker("ad_month_day_value", 30, AdValueConfig.dailyValueThreshold() * 30)
        }
        val totalRevenueValue = lazy() {
            val revenueThresholdValue = when (val temp = revenueThreshold.value) {
                is Float -> temp
                else -> temp as Float
            }
            AdValueTracker(
                "ad_total_revenue_value", -1, revenueThresholdValue
            )
        }

    }


    fun recordAdValue(context: Context?, adValue: Float) {
        // Returns without recording when nothing is cached and context is null.
        val pref = prefs ?: context?.getSharedPreferences("ad_value_2022", Context.MODE_PRIVATE)
        ?.also { prefs = it } ?: return
        // The in-memory record wins over storage; a missing, empty or unparsable stored value
        // falls back to a fresh record starting now at 0.
        val record = AdValueRecord.cache[recordKey] ?: runCatching {
            pref.getString(recordKey, "")?.takeIf { it.isNotEmpty() }?.let {
                val json = JSONObject(it)
                AdValueRecord(json.optLong("lastTime"), json.optDouble("value").toFloat())
            }
        }.onFailure {
            it.printStackTrace()
        }.getOrNull() ?: AdValueRecord(System.currentTimeMillis(), 0F)

        // Cached so later calls mutate this same object instead of re-reading preferences.
        AdValueRecord.cache[recordKey] = record

        // 超出时间窗口，重新开始累计
        if (System.currentTimeMillis() - record.lastTime > windowMillis) {
            // Logged before the reset, so the task sees the expired record.
            EventLog.logger.log(AdValueReportTask(this, 0))
            record.lastTime = System.currentTimeMillis()
            record.value = 0f
        }

        // Held in a FloatRef shared with the log supplier, which reads element when invoked.
        val totalRef = Ref.FloatRef()
        totalRef.element = record.value + adValue

        // Strictly greater: with threshold 0.5, stored 0.3 and adValue 0.25, the total 0.55
        // reports and the stored total becomes 0; a total of exactly 0.5 keeps accumulating.
        if (totalRef.element > threshold) {
            // 满足上报的收益值 触发自定义事件
            val bundle = BundleUtils.bundleOf(
                "value" to totalRef.element,
            )
            val logger = EventLog.logger
            p_2.d(logger, "s_EventAgent", eventName, bundle).a.zzh(eventName, bundle)
            // Only the one-day tracker sets this flag.
            if (eventName == "ad_one_day_value") {
                pref.edit { putBoolean("trigger_one_day", true) }
            }

            logger.log(AdValueReportTask(this, 1))
            totalRef.element = 0F
        }
        EventLog.logger.log(AdRevenueLogSupplier(this, adValue, totalRef, 0))

        record.value = totalRef.element
        // If serialization fails, an empty string is stored, which the next load treats as no
        // record.
        runCatching {
            val json = JSONObject()
            json.put("lastTime", record.lastTime)
            json.put("value", record.value)
            json.toString()
        }.getOrElse {
            ""
        }.also {
            pref.edit { putString(recordKey, it) }
        }
    }

    /**
     * The total revenue (kind of ad_total_revenue_value): it adds up every paid value and reports
     * once, when the total passes the threshold (drama_ad_revenue_threshold); after that nothing
     * more is added.
     */
    fun logAdRevenue(context: Context?, adValue: Float) {
        val pref = prefs ?: context?.getSharedPreferences("ad_value_2022", Context.MODE_PRIVATE)
        ?.also { prefs = it } ?: return
        // Set once the total has been reported, so every later call only logs and returns.
        if (pref.getBoolean(eventName, false)) {
            EventLog.logger.log(LazyValueFactory(6))
            return
        }
        val totalRef = Ref.FloatRef()
        // With 0.008 stored and adValue 0.003 the total 0.011 passes the default 0.01 threshold.
        totalRef.element = pref.getFloat(revenueRecordKey, 0f) + adValue
        if (totalRef.element > threshold) {
            EventLog.logger.log(AdRevenueLogSupplier(this, adValue, totalRef, 1))
            val bundle = BundleUtils.bundleOf("value" to totalRef.element)
            p_2.d(EventLog.logger, "s_EventAgent", eventName, bundle).a.zzh(eventName, bundle)
            // The crossing total is not saved; this flag alone blocks further accumulation.
            pref.edit { putBoolean(eventName, true) }
        } else {
            // Below the threshold the new total is saved for the next call.
            pref.edit { putFloat(revenueRecordKey, totalRef.element) }
            EventLog.logger.log(LogMessageSupplier(adValue, totalRef))
        }
    }
}
