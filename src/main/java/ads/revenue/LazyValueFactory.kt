/*
 * Returns one value chosen by caseIndex: log message strings, remote-config reads, new trackers
 * matching the AdValueTracker companion's, repositories, use cases and a main-thread Handler.
 * Every call builds or reads afresh and nothing is cached here, so callers that need a single
 * instance must keep the result. Any index outside 0..28 falls to the last branch and reads
 * unlock_ad_load_time_out.
 */
package ads.revenue

import adconfig.AdValueConfig
import android.os.Handler
import android.os.Looper
import app.paging.AdRepositoryProvider
import app.paging.RewardRepository
import com.android.now.shortdrama.core.manager.NetworkManager
import com.android.now.shortdrama.data.repository.drama.DramaRepositoryImpl
import com.android.now.shortdrama.data.repository.reward.RewardRepositoryImpl
import com.android.now.shortdrama.domain.usecase.AdConfigUseCase
import com.android.now.shortdrama.domain.usecase.AdUnlockUseCase
import configsource.ConfigSource
import di.AppContextHolder2
import org.json.JSONObject
import remoteconfig.RemoteConfigHolder

class LazyValueFactory(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        // Same key and default as AdValueTracker.revenueThreshold, but re-read on every call.
        0 -> RemoteConfigHolder.getDouble("drama_ad_revenue_threshold", 0.01).toFloat()
        1 -> AdValueTracker(
            "ad_one_day_value", 1, AdValueConfig.dailyValueThreshold()
        )
        2 -> AdValueTracker(
            "ad_three_day_value",
            3,
            AdValueConfig.dailyValueThreshold() * 3
        )
        3 -> AdValueTracker(
            "ad_week_day_value",
            7,
            AdValueConfig.dailyValueThreshold() * 7
        )
        4 -> AdValueTracker(
            "ad_month_day_value",
            30,
            AdValueConfig.dailyValueThreshold() * 30
        )
        // Going through Number accepts any numeric stored value; a non-number throws
        // ClassCastException.
        5 -> AdValueTracker(
            "ad_total_revenue_value",
            -1,
            (AdValueTracker.revenueThreshold.value as Number).toFloat()
        )
        6 -> "logAdRevenue: already has report, return..."
        7 -> "InterstitialLoadingTT:: DismissRunnable run: "
        8 -> "InterstitialLoadingTT:: subscribeIntAd: no ad"
        9 -> "InterstitialLoadingTT:: showProgressDialog: showDialog"
        10 -> Handler(Looper.getMainLooper())
        11 -> "InterstitialLoadingTT:: showProgressDialog onDestroy: "
        // Repositories and use cases are built from AppContextHolder2's application context and
        // providers.
        12 -> DramaRepositoryImpl(AppContextHolder2.appContext())
        13 -> RewardRepositoryImpl(AppContextHolder2.appContext())
        14 -> AdConfigUseCase(AppContextHolder2.adRepositoryProvider.value as AdRepositoryProvider)
        15 -> AdUnlockUseCase(AppContextHolder2.rewardRepository.value as RewardRepository)
        16 -> NetworkManager.getInstance(AppContextHolder2.appContext())
        // Narrowing with toInt keeps only the low 32 bits, so values outside the Int range wrap.
        17 -> (RemoteConfigHolder.longValueConfig.value as Number).toLong().toInt()
        18 -> {
            // 解析 JSON，只保留键为整数的项
            val value = RemoteConfigHolder.intMapJson.value as String
            try {
                val json = JSONObject(value)
                // LinkedHashMap keeps the JSON key order; for {"1":3,"x":5,"2":"a"} the result is
                // {1=3, 2=0}.
                val map = LinkedHashMap<Int, Int>()
                val iterator = json.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // Keys such as "-2" parse to -2, while "x" or "1.5" are dropped.
                    val number = key.toIntOrNull()
                    if (number != null) {
                        // optInt gives 0 when the value is not numeric.
                        map[number] = json.optInt(key)
                    }
                }
                map
            } catch (e: Exception) {
                // Malformed JSON yields an empty map rather than an error.
                emptyMap<Int, Int>()
            }
        }
        19 -> "recordException"
        20 -> ConfigSource.getInstance()
        21 -> "remote config:: load OnCompleteListener..."
        22 -> "remote config:: load OnCompleteListener...,触发更新"
        23 -> "remote config:: load OnCanceled..."
        24 -> com.google.gson.g_2()
        25 -> "isInterceptAllAd 不预加载广告，也不预加载Clarity"
        26 -> RemoteConfigHolder.getString("unlock_free_strategy")
        27 -> RemoteConfigHolder.getLong("reward_ad_unlock_count")
        28 -> RemoteConfigHolder.getLong("feed_ad_interval")
        else -> RemoteConfigHolder.getLong("unlock_ad_load_time_out")
    }
}
