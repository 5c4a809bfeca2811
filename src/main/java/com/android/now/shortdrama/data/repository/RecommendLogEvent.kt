package com.android.now.shortdrama.data.repository

/** The ids a recommendation key asks for. */
class RecommendLogEvent(val code: Int, val ids: List<String>, val key: String) : () -> Any {
    override fun invoke(): Any = "key $key 需要 ${ids.size} 个ShortPlay: $ids"
}
