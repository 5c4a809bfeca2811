/*
 * Maps an integer selector to one value per call. Most selectors return fixed log text and a few
 * return Unit. Others do work when invoked, such as clearing the saved pending recommendation,
 * building an HTTP client or reading remote config.
 */
package com.android.now.shortdrama.ui.screens.main.home

import analytics.AnalyticsHub
import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.data.PreferenceStore
import com.android.now.shortdrama.utils.InstanceFactory
import config.RemoteConfigHolder
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class MessageSupplier(private val selector: Int) : () -> Any {

    /**
     * Every call re-evaluates its branch, so selectors 9, 13, 21 and 22 repeat their effects or
     * build a new object each time; any selector outside 0 to 28 gets the final message.
     */
    override operator fun invoke(  ): Any = when (selector) {
        0 -> "准备显示欢迎金币弹窗"
        1 -> "队列状态变化触发弹窗显示"
        2 -> "当前生命周期周期已展示过弹窗，跳过本次触发"
        3 -> "HomeFragment 切换到其他tab，重置弹窗显示标志"
        4 -> "标记今天已展示启动弹窗"
        5 -> "标记今天已展示启动弹窗失败"
        6 -> "评星弹窗显示成功，延迟2秒后标记为已关闭"
        7 -> "评星弹窗延迟关闭完成，标记为已关闭状态"
        8 -> "评星弹窗显示失败，直接标记为已关闭状态"
        9 -> {
            PreferenceStore.pendingRecommendDrama.save(null)
            Unit
        }
        10 -> Unit
        11 -> "MyListFragment onViewStateRestored"
        12 -> "MyListFragment onSaveInstanceState"
        13 -> {
            val list = ArrayList<Int>()
            for (i in 0 until 4) {
                // The upper bound of nextInt is exclusive, so each value lies in 85..95; e.g. 91,
                // 88, 95, 86 comes back as [95, 91, 88, 86].
                list.add(Random.nextInt(85, 96))
            }
            list.sortedDescending()
        }
        14 -> "初始化播放器: 没有 MediaItems"
        15 -> "还是之前的高光，不要重复埋点 >>>>>"
        16 -> "当前没有视频，5000ms 后自动切换"
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> {
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // All three timeouts are 60 seconds, and the built client is the returned value.
            builder.connectTimeout(60L, unit)
            builder.readTimeout(60L, unit)
            builder.writeTimeout(60L, unit)
            builder.build()
        }
        22 -> {
            p_2.d(AnalyticsHub.logger, "s_EventAgent", "settings_version_click", null).a
                .zzh("settings_version_click", null)
            Unit
        }
        23 -> InstanceFactory.create()
        24 -> RemoteConfigHolder.getLong("drama_splash_wait_timeout")
        25 -> "SplashActivity - 开始预加载首页数据  Popular / Ranking / New"
        26 -> "漫剧展示开关为True，开屏页面，预加载漫剧 >>>>>"
        27 -> "SplashActivity - 所有数据预加载任务已启动（后台执行中）"
        28 -> "LoadingProgressBar - 通知父组件进度条完成"
        else -> "LoadingProgressBar - 进度条更新被取消"
    }
}
