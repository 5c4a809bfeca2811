package com.android.now.shortdrama.data.repository.drama

import app.paging.AdRepositoryProvider
import app.paging.PaginatedResult

/**
 * 用于“推荐”类型数据的分页数据源。
 *
 * @param count 请求推荐数据时传给仓库的参数，同时用于缓存键
 * @param service 提供数据的仓库
 */
class RecommendPageRepository(
    val count: Int,
    val service: AdRepositoryProvider
) : PageSource {

    /**
     * 获取下一页推荐数据
     *
     * @param page 当前请求页码
     * @param pageSize 请求的分页大小
     * @return 新的分页数据
     */
    override suspend fun load(page: Int, pageSize: Int): Result<PaginatedResult<*>> {
        // service must be a DramaRepositoryImpl; any other provider throws ClassCastException
        // here.
        return (service as DramaRepositoryImpl).fetchNewDramas(page, pageSize, count)
    }

    override fun clearCache() {}
    override fun getSourceName(): String {
        // Different counts get different keys, e.g. count 20 gives recommend_new_20.
        return "recommend_new_$count"
    }
}
