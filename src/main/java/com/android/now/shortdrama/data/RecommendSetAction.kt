package com.android.now.shortdrama.data

/** A log line about a set of drama ids; kind 3 is the favourites just removed from My List. */
class RecommendSetAction(private val kind: Int, private val ids: Set<String>) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> "favorites removed: ${ids.size} $ids"
        else -> ids
    }
}
