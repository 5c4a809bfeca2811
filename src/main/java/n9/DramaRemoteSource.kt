package n9

import com.android.now.tellato.data.resource.control.CategoryInfo
import com.android.now.tellato.data.resource.control.DramaDetailData

/**
 * fetchDramaList and fetchDramaDetail may return null, while searchDrama always returns a
 * DramaListRes.
 */
interface DramaRemoteSource {
    fun checkSupport(req: String): SupportStatue

    fun cacheCategories(categories: List<CategoryInfo>)

    suspend fun fetchDramaList(req: DramaListReq): DramaListRes?

    suspend fun searchDrama(req: DramaSearchReq): DramaListRes

    suspend fun fetchDramaDetail(req: DramaDetailRequest): DramaDetailData?
}
