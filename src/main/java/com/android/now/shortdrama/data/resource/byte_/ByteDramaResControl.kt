/*
 * Adapts the PSSDK callback API to DramaRemoteSource. Each list or search call suspends, starts
 * one SDK request and resumes with a Result of DramaListRes built by the shared listener, which
 * maps every ShortPlay through toDramaDetailData. Requests the SDK can't serve resume at once with
 * an empty page. toShortPlay maps a drama back for the SDK.
 */
package com.android.now.shortdrama.data.resource.byte_

import com.android.now.tellato.data.resource.control.CategoryInfo
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import n9.DramaDetailRequest
import n9.DramaListReq
import n9.DramaListRes
import n9.DramaPlayRes
import n9.DramaRemoteSource
import n9.DramaSearchReq
import n9.FeedBlock
import n9.FeedRequestType
import n9.ResourceSource
import n9.SdkLog
import n9.SupportStatue

/**
 * ShortPlay SDK (PSSDK) resource controller: lists, search and content languages for the dramas of
 * source 1 ("BYTE"). Episodes of these dramas play in the SDK's own detail page, so there is no
 * play data to fetch here.
 */
class ByteDramaResControl : DramaRemoteSource {

    /** The SDK serves every language; the content language only orders what it returns. */
    override fun checkSupport(req: String): SupportStatue {
        SdkLog.info("检查语言支持: lang=$req, isSupported=true", TAG)
        return SupportStatue(true, ResourceSource.REMOTE)
    }

    override fun cacheCategories(categories: List<String>) {
        SdkLog.info("设置内容语言: $categories", TAG)
        // The given list is handed to the SDK as its content languages.
        PSSDK.setContentLanguages(categories)
    }

    override suspend fun fetchDramaList(req: DramaListReq): Result<DramaListRes> =
        suspendCancellableCoroutine { continuation ->
            SdkLog.info("请求参数: type=${req.type}, page=${req.page}, pageSize=${req.pageSize}, blockId=${req.blockId}", TAG)
            // Resumes only while the continuation is active, so a callback that comes after
            // cancellation, or a second callback, is dropped.
            val listener = listener { continuation.takeIf { c -> c.isActive }?.resume(it) }
            when (req.type) {
                // Any other block, or a category block without tags, resumes with an empty page
                // and hasMore false.
                FeedRequestType.BLOCK -> when (req.blockId) {
                    // All four feed blocks make the same request; only page and pageSize reach the
                    // SDK.
                    FeedBlock.FORYOU, FeedBlock.HOT, FeedBlock.NEW, FeedBlock.RANK ->
                        PSSDK.requestFeedList(req.page, req.pageSize, listener)
                    // The category block names its category in the tag list (the anime list: 1000701).
                    FeedBlock.CATEGORY -> req.tagList?.firstOrNull()
                        ?.let { PSSDK.requestDramaByCategory(it.id, req.page, req.pageSize, listener) }
                        ?: continuation.resume(Result.success(DramaListRes(emptyList(), false)))
                    else -> continuation.resume(Result.success(DramaListRes(emptyList(), false)))
                }
                // The tag request works like the category block: it uses the first tag's id, or
                // returns an empty page when there is no tag.
                FeedRequestType.TAG -> {
                    val tag = req.tagList?.firstOrNull()
                    if (tag == null) continuation.resume(Result.success(DramaListRes(emptyList(), false)))
                    else PSSDK.requestDramaByCategory(tag.id, req.page, req.pageSize, listener)
                }
                // Only ids of source 1 are kept and paging is ignored: vids a (source 1) and b
                // (source 2) request only a.
                FeedRequestType.VIDS ->
                    PSSDK.requestDramaByIds(req.vids.orEmpty().filter { it.sourceType == 1 }.map { it.vid }, listener)
            }
        }

    override suspend fun searchDrama(req: DramaSearchReq): Result<DramaListRes> =
        suspendCancellableCoroutine { continuation ->
            SdkLog.info("搜索参数: keywords=${req.keywords}, page=${req.page}, pageSize=${req.pageSize}", TAG)
            // Search passes the fuzzy flag and paging straight through and resumes through the
            // same listener.
            PSSDK.searchDrama(req.keywords, req.isFuzzy, req.page, req.pageSize,
                listener { continuation.takeIf { c -> c.isActive }?.resume(it) })
        }

    /**
     * Always returns a failure and never calls the SDK.
     */
    override suspend fun fetchDramaDetail(req: DramaDetailRequest): Result<DramaPlayRes> =
        Result.failure(UnsupportedOperationException("ShortPlay episodes play in the SDK detail page"))

    private fun listener(resume: (Result<DramaListRes>) -> Unit) = object : PSSDK.FeedListResultListener {
        override fun onFail(errorInfo: PSSDK.ErrorInfo) {
            SdkLog.error("获取剧集列表失败: ${errorInfo.code} ${errorInfo.msg}", TAG)
            // A null SDK message becomes "unknown error".
            resume(Result.failure(Throwable(errorInfo.msg ?: "unknown error")))
        }

        override fun onSuccess(list: List<ShortPlay>, hasMore: Boolean) {
            SdkLog.info("获取剧集列表成功: list=${list.size}, hasMore=$hasMore", TAG)
            // Each ShortPlay is mapped, and hasMore is passed on as the SDK reported it.
            resume(Result.success(DramaListRes(list.map { toDramaDetailData(it) }, hasMore)))
        }
    }

    companion object {
        private const val TAG = "ByteDramaResControl"

        /**
         * Both cover fields get the SDK's one cover image; the tag is left null and from marks
         * source 1.
         */
        fun toDramaDetailData(play: ShortPlay): DramaDetailData = DramaDetailData(
            id = play.id,
            title = play.title,
            description = play.desc,
            language = play.language,
            dramaCount = play.total,
            cover = play.coverImage,
            coverHor = play.coverImage,
            category = play.categories.map { CategoryInfo(it.id, it.name, 0, play.language, 1) },
            tag = null,
            progressState = play.progressState,
            from = 1,
        )

        /** The SDK's form of a drama of this source, for its detail page. */
        fun toShortPlay(detail: DramaDetailData) = ShortPlay().apply {
            id = detail.id
            title = detail.title
            desc = detail.description
            coverImage = detail.cover
            total = detail.dramaCount
            progressState = detail.progressState
            language = detail.language
            // A null category list adds no categories; the horizontal cover and the tag are not
            // carried back.
            detail.category?.forEach { categories.add(ShortPlay.ShortPlayCategory(it.id, it.name)) }
        }
    }
}
