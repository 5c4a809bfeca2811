/*
 * Fetches pages of short dramas from remote sources and maps each one to a ShortPlayModel, using a
 * per-drama delay from a lazily created timestamp cache; it also keeps play records and drama
 * details in local storage. The list methods share one path: request a page, map items through
 * ShortPlayModelMapper with cache.getDelay, log an event under a tag, then return a
 * PaginatedResult, with thrown exceptions returned as Result.failure. In this class, only
 * fetchTopDramas feeds the cache, through scheduleDramas. Recommendations merge grouped ids into
 * one request and regroup the answer by key. The record methods catch and log every exception
 * instead of rethrowing.
 */
package com.android.now.shortdrama.data.repository.drama

import android.content.Context
import analytics.AnalyticsHub
import androidx.compose.foundation.gestures.i
import app.compose.util.ShortPlayModel
import app.compose.util.ShortPlayModelMapper
import app.drama.remote.DramaListData
import n9.DramaListReq
import n9.DramaSearchReq
import n9.FeedBlock
import n9.FeedRequestType
import n9.TagRef
import n9.VidRef
import app.paging.AdRepositoryProvider
import app.paging.PaginatedResult
import app.paging.RecommendResult
import app.reward.RecommendCategory
import com.android.now.tellato.data.resource.control.CategoryInfo
import coil3.decode.b_2
import com.android.now.shortdrama.core.manager.ErrorLogEvent
import com.android.now.shortdrama.data.local.manager.DramaRecordManager
import com.android.now.shortdrama.data.local.manager.SaveDramaLogEvent
import com.android.now.shortdrama.data.local.manager.SessionStore
import com.android.now.shortdrama.data.local.manager.UnlockManager
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.DramaLogMessages
import com.android.now.shortdrama.data.repository.DramaResControl
import com.android.now.shortdrama.data.repository.RecordLogEvent
import com.android.now.shortdrama.data.repository.RecommendLogEvent
import com.android.now.shortdrama.data.repository.network.RankType
import com.android.now.shortdrama.data.repository.network.ResponsePayload
import com.android.now.shortdrama.data.repository.network.UserInitRepository
import com.android.now.shortdrama.data.resource.control.DramaDetailData

class DramaRepositoryImpl(context: Context) : AdRepositoryProvider {
    /**
     * The initializer runs on first access, after construction, so reading userCache, which is
     * declared further down, is fine here. If userCache is not a UserInitRepository, the cast
     * throws ClassCastException on first use of remoteSource.
     */
    private val remoteSource by lazy { DramaRepository2(userCache as UserInitRepository) }
    val localDataSource = DramaRecordManager.getInstance(context)
    private val preferences = UnlockManager.getInstance(context)

    // Double-checked lazy creation of the shared session store
    val sessionStore = SessionStore.getInstance()
    val speedDataSource get() = sessionStore


    /**
     * Shared by every list method, so a drama gets its delay from getDelay by uniqueId whichever
     * list it comes from.
     */
    private val cache by lazy {
        DramaTimestampCache()
    }

    suspend fun fetchBlock(
        categoryId: Long,
        page: Int,
        pageSize: Int
    ): Result<PaginatedResult<ShortPlayModel>> =
        runCatching {
            // The request always uses the BLOCK type, the CATEGORY block and one fixed tag. Only
            // page and pageSize change between calls, and getOrThrow inside runCatching turns a
            // failed fetch into Result.failure.
            val response = DramaResControl.fetchDramaList(
                DramaListReq(
                    type = FeedRequestType.BLOCK,
                    page = page,
                    pageSize = pageSize,
                    blockId = FeedBlock.CATEGORY,
                    tagList = listOf(1000701L).map(::TagRef).toCollection(ArrayList()),
                    vids = null,
                    1
                )
            ).getOrThrow()
            PaginatedResult(
                response.data.map { drama ->
                    ShortPlayModelMapper.toShortPlayModel(drama, cache.getDelay(drama.uniqueId))
                },
                response.hasMore
            )
        }



    /**
     * This value is read only through the cast in remoteSource, so it must give a
     * UserInitRepository.
     */
    val userCache by lazy(DramaLogMessages(19))

    suspend fun fetchCategories(): Result<List<String>> =
        try {
            // getOrNull turns a failed remote Result into an empty list wrapped in success. The
            // catch only sees exceptions thrown directly by getCategories.
            Result.success(remoteSource.getCategories().getOrNull()?.data?.map { it.name } ?: emptyList())
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * 加载分页列表数据
     */
    override suspend fun fetchBlockItems(
        type: FeedRequestType,
        block: FeedBlock,
        tagList: List<Long>,
        page: Int,
        pageSize: Int
    ): Result<PaginatedResult<ShortPlayModel>> =
        runCatching {
            // Only tagList, page and pageSize reach the remote call. type and block do not change
            // the request.
            val response = remoteSource.getDramaListByCategoryId(tagList, page, pageSize).getOrThrow()
            PaginatedResult(
                response.data.map { drama ->
                    ShortPlayModelMapper.toShortPlayModel(drama, cache.getDelay(drama.uniqueId))
                },
                response.hasMore
            )
        }


    /**
     * 加载信息流数据
     */
    suspend fun fetchFeed(
        page: Int,
        pageSize: Int,
    ): Result<PaginatedResult<ShortPlayModel>> =
        runCatching {
            // Taken before the network call and passed to the log event together with the mapped
            // list.
            val currentTime = System.currentTimeMillis()
            val response = remoteSource.getDramaListByRankType(
                RankType.FEED,
                page,
                pageSize,
                fromSource = 0
            ).getOrThrow()
            // A null payload gives an empty list here, and hasMore falls back to false below, so
            // the page is empty rather than a failure.
            val models = response?.data?.map { drama ->
                val delay = cache.getDelay(drama.uniqueId)
                ShortPlayModelMapper.toShortPlayModel(drama, delay)
            } ?: emptyList()

            // The first argument of DramaListLogEvent is different for each list: 3 for feed, 2
            // for new, 1 for hot, 0 for top.
            AnalyticsHub.logger.setTag("s_ApiDrama").info(
                DramaListLogEvent(
                    3, models, currentTime
                )
            )


            PaginatedResult(models, response?.hasMore ?: false)
        }


    /**
     * 加载新剧数据
     */
    suspend fun fetchNewDramas(
        page: Int,
        pageSize: Int,
        categoryId: Int,
    ): Result<PaginatedResult<ShortPlayModel>> =
        runCatching {
            val currentTime = System.currentTimeMillis()
            // Of the rank calls, only this one passes a caller-supplied category as its fourth
            // argument; hot and top pass 0, and feed passes fromSource = 0.
            val response = remoteSource.getDramaListByRankType(
                RankType.NEW, page, pageSize, categoryId
            ).getOrThrow()
            val dramas = response?.data?.map { drama ->
                val delay = cache.getDelay(drama.uniqueId)
                ShortPlayModelMapper.toShortPlayModel(drama, delay)
            } ?: emptyList()

            AnalyticsHub.logger.setTag("s_ApiDrama").info(
                DramaListLogEvent(
                    2, dramas, currentTime
                )
            )

            PaginatedResult(dramas, response?.hasMore ?: false)
        }


    /**
     * 加载热门数据
     */
    override suspend fun fetchHotDramas(
        page: Int,
        pageSize: Int,
    ): Result<PaginatedResult<ShortPlayModel>> = runCatching {
        val currentTime = System.currentTimeMillis()
        // Same flow as fetchFeed and fetchNewDramas, differing only in RankType.HOT and the log
        // code 1.
        val response = remoteSource.getDramaListByRankType(
            RankType.HOT, page, pageSize, 0
        ).getOrThrow()

        val dramas = response?.data?.map { drama ->
            val delay = cache.getDelay(drama.uniqueId)
            ShortPlayModelMapper.toShortPlayModel(drama, delay)
        } ?: emptyList()

        AnalyticsHub.logger.setTag("s_ApiDrama").info(
            DramaListLogEvent(
                1, dramas, currentTime
            )
        )


        PaginatedResult(dramas, response?.hasMore ?: false)
    }


    /**
     * 查询热播剧数据
     */
    override suspend fun fetchTopDramas(
        totalPlays: Long,
        page: Int,
        pageSize: Int,
    ): Result<PaginatedResult<ShortPlayModel>> =
        runCatching {
            val currentTime = System.currentTimeMillis()
            val list: DramaListData? =
                remoteSource.getDramaListByRankType(RankType.TOP, page, pageSize, 0).getOrThrow()
            // This runs before mapping, so the getDelay calls below happen after the cache has
            // been given this page's ids. A null list schedules an empty list for the page.
            cache.scheduleDramas(page, list?.data?.map { it.uniqueId } ?: emptyList())

            val models =
                list?.data?.map { drama -> ShortPlayModelMapper.toShortPlayModel(drama, cache.getDelay(drama.uniqueId)) }

            // totalPlays is not part of the request or the log.
            AnalyticsHub.logger.setTag("s_ApiDrama").info(
                DramaListLogEvent(
                    0, models ?: emptyList(), currentTime
                )
            )



            PaginatedResult(
                models ?: emptyList(),
                list?.hasMore ?: false
            )
        }


    /**
     * 搜索剧集列表
     */
    override suspend fun searchDramas(
        keywords: String,
        isFuzzyMatch: Boolean,
        page: Int,
        pageSize: Int
    ): Result<PaginatedResult<ShortPlayModel>> = try {
        // getOrNull means a failed search returns success with an empty page and hasMore false,
        // not a failure.
        val response = DramaResControl.searchDrama(
            DramaSearchReq(keywords = keywords, page = page, pageSize = pageSize, isFuzzy = isFuzzyMatch)
        ).getOrNull()
        Result.success(
            PaginatedResult(
                response?.data?.map { drama ->
                    ShortPlayModelMapper.toShortPlayModel(drama, cache.getDelay(drama.uniqueId))
                } ?: emptyList(), response?.hasMore ?: false
            )
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

    private fun buildRecommendMap(
        recommendMap: Map<String, List<String>>,
        detailList: List<DramaDetailData>
    ): LinkedHashMap<String, List<DramaDetailData>> {
        // associateBy keeps the last detail when two share a uniqueId.
        val detailMap =
            detailList.associateBy(keySelector = DramaDetailData::uniqueId)
        // A LinkedHashMap keeps the keys in the order recommendMap iterates them.
        val result = LinkedHashMap<String, List<DramaDetailData>>()
        recommendMap.forEach { (key, seriesIds) ->
            AnalyticsHub.logger.setTag("s_Recommend").info(
                RecommendLogEvent(
                    1, seriesIds, key
                )
            )
            // Ids with no matching detail are dropped and order is kept. For example,
            // {"a":["x","y"]} with details for x only becomes {"a":[x]}.
            val details = seriesIds.mapNotNull { seriesId ->
                detailMap[seriesId]?.also { detail ->
                    AnalyticsHub.logger.setTag("s_Recommend").info(
                        ActionSwitch(
                            1, seriesId, detail
                        )
                    )
                }
            }
            // A key whose ids all miss still appears, with an empty list.
            result[key] = details
            AnalyticsHub.logger.setTag("s_Recommend").info(
                ActionSwitch(
                    2, key, details
                )
            )
        }
        return result
    }


    /**
     * 获取相关推荐
     */
    suspend fun fetchRecommendations(
        map: Map<String, List<String>>,
        page: Int,
        pageSize: Int
    ): Result<RecommendResult> = runCatching {
        // All ids from every key are flattened into one list, duplicates included. For example,
        // {"k1":["a","b"],"k2":["b"]} becomes [a, b, b].
        val seriesIds: MutableList<String> = ArrayList()
        map.forEach { (_, ids) ->
            seriesIds.addAll(ids)
        }

        AnalyticsHub.logger.setTag("s_Recommend").info(
            RecommendRequestLogEvent(map, 0)
        )


        // A single VIDS request fetches every id at once. parseUniqueId splits each id into the
        // pair that builds a VidRef.
        val response = DramaResControl.fetchDramaList(
            DramaListReq(
                type = FeedRequestType.VIDS,
                page = page,
                pageSize = pageSize,
                blockId = FeedBlock.CATEGORY,
                tagList = null,
                vids = seriesIds.map { seriesId ->
                    DramaDetailData.parseUniqueId(seriesId).let { VidRef(it.first, it.second) }
                }.toCollection(ArrayList()),
                0
            )
        ).getOrThrow()
        // A null response counts as no details, so every key maps to an empty list.
        val details = response?.data ?: emptyList()
        val recommendations = buildRecommendMap(map, details)

        AnalyticsHub.logger.setTag("s_Recommend").info(
            i(seriesIds, response, recommendations, 8)
        )

        AnalyticsHub.logger.setTag("s_Recommend").info(
            b_2(recommendations, 15)
        )


        // The grouped map is copied into a new LinkedHashMap typed for RecommendResult, so key
        // order is kept.
        RecommendResult(LinkedHashMap<String, Any?>(recommendations), response?.hasMore ?: false)
    }


    /**
     * 首页栏目 Section
     */
    suspend fun fetchHomeSections(
        page: Int,
        pageSize: Int
    ): Result<PaginatedResult<RecommendCategory>> =
        try {
            val currentTime = System.currentTimeMillis()
            // A failed fetch or a payload that is not a ResponsePayload throws here. The catch
            // logs it with code 8 and returns failure.
            val sections = remoteSource.getSubCategoryFeatured(page, pageSize).getOrThrow() as ResponsePayload

            val items = sections.items.map { item ->
                RecommendCategory(
                    itemId = item.itemId,
                    title = item.title,
                    previewDrama = item.dramas.take(4).map {
                        // Each item is first converted to a DramaDetailData so it can go through
                        // the same mapper and delay lookup as the list methods.
                        val detail = DramaRepository2.toDramaDetail(it)
                        ShortPlayModelMapper.toShortPlayModel(detail, cache.getDelay(detail.uniqueId))
                    }
                )
            }

            AnalyticsHub.logger.setTag("s_ApiDrama").info(
                SubCategoryLogEvent(
                    currentTime, items
                )
            )



            Result.success(PaginatedResult(items, sections.hasMore))
        } catch (e: Exception) {
            AnalyticsHub.logger.setTag("s_ApiDrama").error(
                ErrorLogEvent(e, 8)
            )
            Result.failure(e)
        }


    /**
     * 检查剧集是否已缓存
     */
    suspend fun isCached(cacheKey: String): Boolean {
        return try {
            // On any error this logs and returns false, so callers cannot tell a storage error
            // from a missing record.
            localDataSource.hasRecord(cacheKey)
        } catch (e: Exception) {
            AnalyticsHub.logger.setTag("s_repository").error(
                ErrorLogEvent(e, 6)
            )
            false
        }
    }

    /**
     * 保存播放记录
     */
    suspend fun saveRecord(record: DramaRecord) {
        try {
            // The episode index and play time are saved together with the drama detail.
            localDataSource.saveDramaProgress(
                record.dramaDetail,
                record.episodeIndex,
                record.playTimeSeconds
            )

            // Logged only after the save returns; a failure goes to the catch and is logged with
            // code 10 instead.
            AnalyticsHub.logger.setTag("s_repository").info(
                DramaRecordCallback(
                    record, 0
                )
            )

        } catch (e: Exception) {
            AnalyticsHub.logger.setTag("s_repository").error(
                ErrorLogEvent(e, 10)
            )
        }
    }

    /**
     * 移除主记录标记
     */
    suspend fun clearPrimaryFlag(cacheKey: String) {
        try {
            // A missing record is logged with code 15 and nothing is changed.
            val record = localDataSource.findRecord(cacheKey)
            if (record == null) {
                AnalyticsHub.logger.setTag("s_repository").info(
                    RecordLogEvent(
                        cacheKey, 15
                    )
                )
                return
            }

            // Clears only bit 1 and stamps the current time. For example, status 3 becomes 2 and
            // is saved, and status 1 becomes 0.
            val updated = record.copy(
                status = record.status and 1.inv(),
                updateTime = System.currentTimeMillis()
            )

            // The record is deleted only when no status bits remain, so any other set bit keeps it
            // stored.
            if (updated.status == 0) {
                localDataSource.deleteRecord(cacheKey)
                AnalyticsHub.logger.setTag("s_repository").info(
                    RecordLogEvent(
                        cacheKey, 13
                    )
                )
            } else {
                localDataSource.saveRecord(updated)
                AnalyticsHub.logger.setTag("s_repository").info(
                    RecordLogEvent(
                        cacheKey, 14
                    )
                )
            }
        } catch (e: Exception) {
            AnalyticsHub.logger.setTag("s_repository").error(
                ErrorLogEvent(e, 9)
            )
        }
    }

    /**
     * 移除次要记录标记
     */
    suspend fun clearSecondaryFlag(cacheKey: String) {
        try {
            // Mirrors clearPrimaryFlag, but for bit 2 and log codes 16 to 18.
            val record = localDataSource.findRecord(cacheKey)

            if (record == null) {
                AnalyticsHub.logger.setTag("s_repository").info(
                    RecordLogEvent(
                        cacheKey, 18
                    )
                )
                return
            }

            // Clears only bit 2. For example, status 3 becomes 1 and is saved, and status 2
            // becomes 0 and is deleted.
            val updated = record.copy(
                status = record.status and 2.inv(),
                updateTime = System.currentTimeMillis()
            )
            if (updated.status == 0) {
                localDataSource.deleteRecord(cacheKey)
                AnalyticsHub.logger.setTag("s_repository").info(
                    RecordLogEvent(
                        cacheKey, 16
                    )
                )
            } else {
                localDataSource.saveRecord(updated)
                AnalyticsHub.logger.setTag("s_repository").info(
                    RecordLogEvent(
                        cacheKey, 17
                    )
                )
            }
        } catch (e: Exception) {
            AnalyticsHub.logger.setTag("s_repository").error(
                ErrorLogEvent(e, 11)
            )
        }
    }

    /**
     * 保存剧集
     */
    suspend fun saveDramaDetail(data: DramaDetailData, min: Int) {
        try {
            // min is passed unchanged both to the store and to the log event.
            localDataSource.saveDramaDetail(data, min)

            AnalyticsHub.logger.setTag("s_repository").info(
                SaveDramaLogEvent(
                    min, 0, 3, data
                )
            )

        } catch (e: Exception) {
            // Errors are logged with code 7 and not rethrown, so the caller gets no sign that the
            // save failed.
            AnalyticsHub.logger.setTag("s_repository").error(
                ErrorLogEvent(e, 7)
            )
        }
    }

    /** The categories with their ids, as the home category tabs need them. */
    suspend fun fetchCategoryList(): Result<List<CategoryInfo>> =
        try {
            // Same fetch as fetchCategories but keeps the whole CategoryInfo items. A failed
            // remote Result likewise becomes an empty list, not a failure.
            Result.success(remoteSource.getCategories().getOrNull()?.data ?: emptyList())
        } catch (e: Exception) {
            Result.failure(e)
        }
}
