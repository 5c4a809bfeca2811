/*
 * Measures how long a drama cover took to load. It is built with the item's details and a start
 * timestamp, then invoked with the successful Coil painter state. Each call computes the elapsed
 * time, reports qualifying items as a bundle, and always logs.
 */
package com.android.now.tellato.ui.components.drama

import androidx.compose.ui.input.pointer.p_2
import androidx.core.os.bundleOf
import coil3.compose.AsyncImagePainter
import logging.Logger

/**
 * 封面加载状态跟踪器
 *
 * 跟踪短剧封面的加载耗时，包括：
 * 1. 计算加载耗时
 * 2. "popular" 分类前 9 个位置上报封面加载事件
 * 3. 记录日志
 *
 * @property category 分类名称
 * @property position 在列表中的位置
 * @property startTime 加载开始时间（毫秒）
 * @property dramaId 短剧ID
 * @property title 短剧标题
 * @property coverUrl 封面URL
 */
class CoverLoadTracker(
    val category: String?,
    val position: Int,
    val startTime: Long,
    val dramaId: String?,
    val title: String?,
    val coverUrl: String?
) : (AsyncImagePainter.State.Success) -> Unit {
    /**
     * 处理封面加载状态
     *
     * @param state 封面加载状态
     */
    override fun invoke(state: AsyncImagePainter.State.Success) {
        // Elapsed milliseconds since startTime; for example, startTime 1000 and a current time of
        // 1450 give 450.
        val costTime = System.currentTimeMillis() - startTime

        val isValidCategory = category == "popular"

        // Only "popular" items at a position below 9 are reported; other categories and positions
        // just get the log line.
        if (isValidCategory) {
            when (position < 9) {
                true -> {
                    // A null id or title becomes an empty string, while coverUrl is passed through
                    // as is; position and duration are sent as text.
                    bundleOf(
                        "drama_id" to (dramaId ?: ""),
                        "drama_title" to (title ?: ""),
                        "position" to "$position",
                        "category_name" to category,
                        "cover_url" to (coverUrl),
                        "source" to state.result.dataSource.name,
                        "cover_load_duration" to "$costTime"
                    ).run {
                        p_2.d(Logger, "s_EventAgent", "home_drama_cover_load", this).a
                            .zzh("home_drama_cover_load", this)
                    }
                }
                false -> {}
            }
        }

        Logger.tag("s_Time")
        Logger.log {
            "cover loaded: title=$title, position=$position, category=$category, " +
                "source=${state.result.dataSource.name}, duration=$costTime, url=$coverUrl"
        }
    }
}
