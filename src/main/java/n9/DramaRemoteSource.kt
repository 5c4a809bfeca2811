/*
 * Abstracts a remote drama source: support checks and category caching run synchronously, while
 * list, search and detail fetches suspend and report failure through Result.
 */
package n9

import com.android.now.tellato.data.resource.control.CategoryInfo
import com.android.now.tellato.data.resource.control.DramaDetailData

interface DramaRemoteSource {
    fun checkSupport(req: String): SupportStatue

    fun cacheCategories(categories: List<String>)

    suspend fun fetchDramaList(req: DramaListReq): Result<DramaListRes>

    suspend fun searchDrama(req: DramaSearchReq): Result<DramaListRes>

    suspend fun fetchDramaDetail(req: DramaDetailRequest): Result<DramaPlayRes>
}
