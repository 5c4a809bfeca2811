package com.android.now.shortdrama.data.repository.drama

import app.reward.RecommendCategory

/** The home sections fetched, timed from [startTime]. */
class SubCategoryLogEvent(val startTime: Long, val items: List<RecommendCategory>) : () -> Any {
    override fun invoke(): Any =
        "获取子分类推荐成功: ${items.size} 项, 耗时 ${System.currentTimeMillis() - startTime}ms"
}
