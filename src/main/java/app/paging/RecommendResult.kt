/*
 * Recommendation data keyed by string in insertion order, with a flag for whether it came from
 * cache.
 */
package app.paging

data class RecommendResult(
    val recommendData: LinkedHashMap<String, Any?>,
    val fromCache: Boolean
)
