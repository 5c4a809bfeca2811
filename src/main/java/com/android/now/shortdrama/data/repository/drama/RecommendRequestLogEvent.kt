package com.android.now.shortdrama.data.repository.drama

/** The recommendation request: every key with the ids it asks for. */
class RecommendRequestLogEvent(val map: Map<String, List<String>>, val code: Int) : () -> Any {
    override fun invoke(): Any = "获取相关推荐: ${map.size} 组, 共 ${map.values.sumOf { it.size }} 个ID, $map"
}
