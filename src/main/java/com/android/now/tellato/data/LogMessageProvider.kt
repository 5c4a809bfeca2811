/*
 * Maps a numeric id to a log message or an object, built only when invoke runs. Most ids return
 * fixed message text. Id 2 embeds the recommended drama's id, or null, read at call time. Ids 3,
 * 8, 10, 11 and 12 each return a new DramaListRepository over listConfig, each with a different
 * page source. Any id not listed, including negative ones, gets the last message.
 */
package com.android.now.tellato.data

import com.android.now.tellato.data.repository.drama.DramaCatalogSource
import com.android.now.tellato.data.repository.drama.DramaFeedSource
import com.android.now.tellato.data.repository.drama.DramaListRepository
import com.android.now.tellato.data.repository.drama.DramaPageSource
import com.android.now.tellato.data.repository.drama.RecommendPageRepository
import di.AppContextHolder2

internal class LogMessageProvider(private val messageId: Int) : () -> Any? {
    override fun invoke(): Any {
        // Each call builds its result afresh, so the repository ids yield a new instance every
        // time.
        return when (messageId) {
            0 -> "=== 签到状态加载完成 ==="
            1 -> "加载签到状态失败，使用默认状态"
            2 -> {
                val dramaData = PreferenceDataHolder.recommendDrama.value
                ">>> 获取推荐数据::: 首页推荐数据:  \n${dramaData?.id}"
            }
            3 -> DramaListRepository(PreferenceDataHolder.listConfig, DramaPageSource(AppContextHolder2.getInstance().repository))
            4 -> "==== 今天还未展示过启动推荐, 先去预加载封面:: "
            5 -> "加载封面完成>>>>"
            6 -> "==== 今天还未展示过启动推荐，触发展示====="
            7 -> "今天已经展示过推荐，跳过"
            8 -> DramaListRepository(PreferenceDataHolder.listConfig, DramaFeedSource(AppContextHolder2.getInstance().repository))
            9 -> "重置推荐展示状态"
            10 -> DramaListRepository(PreferenceDataHolder.listConfig, DramaCatalogSource(AppContextHolder2.getInstance().repository))
            // Ids 11 and 12 differ only in the number passed to RecommendPageRepository.
            11 -> DramaListRepository(PreferenceDataHolder.listConfig, RecommendPageRepository(1, AppContextHolder2.getInstance().repository))
            12 -> DramaListRepository(PreferenceDataHolder.listConfig, RecommendPageRepository(2, AppContextHolder2.getInstance().repository))
            13 -> "=== 开始加载签到状态 ==="
            14 -> "需要重置签到状态"
            15 -> "获取推荐数据失败"
            16 -> "清理历史记录失败"
            17 -> "开始清理历史记录..."
            18 -> "没有需要清理的历史记录"
            19 -> "服务端解锁记录为空，跳过同步"
            20 -> "服务端解锁记录同步失败"
            21 -> "获取今日观看时长Flow失败"
            22 -> "检查今天是否已展示金币欢迎弹窗失败"
            23 -> "获取前台时间戳失败"
            24 -> "保存签到数据 失败: "
            25 -> "标记退出弹窗展示失败"
            26 -> "获取最后评分"
            27 -> "获取用户完成签到周期数失败"
            28 -> "获取用户首次启动时间失败"
            else -> "获取首次记录时间失败"
        }
    }
}
