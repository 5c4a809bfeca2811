package com.android.now.tellato.core.advert

/**
 * Log message about one key, built when the logger writes it; kind picks the text.
 */
class CacheKeyLambda(private val key: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        7 -> "推荐数据已缓存: cacheKey=$key"
        12 -> "获取播放速度失败: dramaId=$key"
        else -> key
    }
}
