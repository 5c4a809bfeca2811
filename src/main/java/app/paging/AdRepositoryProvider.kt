/*
 * Suspending queries for hot dramas, top dramas, a feed block's items and search results, each
 * paged by page and pageSize. Each answers with a Result wrapping one PaginatedResult of
 * ShortPlayModel, so callers read success or failure from it.
 */
package app.paging

import com.android.now.shortdrama.data.model.ShortPlayModel
import n9.FeedBlock
import n9.FeedRequestType

/** The app's drama repository as the home list sources read it. */
interface AdRepositoryProvider {
    suspend fun fetchHotDramas(page: Int, pageSize: Int): Result<PaginatedResult<ShortPlayModel>>

    suspend fun fetchTopDramas(totalPlays: Long, page: Int, pageSize: Int): Result<PaginatedResult<ShortPlayModel>>

    suspend fun fetchBlockItems(
        type: FeedRequestType,
        block: FeedBlock,
        tagList: List<Long>,
        page: Int,
        pageSize: Int,
    ): Result<PaginatedResult<ShortPlayModel>>

    suspend fun searchDramas(keywords: String, isFuzzyMatch: Boolean, page: Int, pageSize: Int): Result<PaginatedResult<ShortPlayModel>>
}
