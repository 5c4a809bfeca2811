package com.android.now.shortdrama.data.repository.drama

/**
 * 短剧数据源接口
 * 定义不同页面如何获取数据
 */
interface PageSource {
    /**
     * 加载指定页的数据
     */
    suspend fun load(page: Int, pageSize: Int): Result<Any?>

    /**
     * 清除缓存
     */
    fun clearCache()

    /**
     * 数据源名称
     */
    fun getSourceName(): String
}
