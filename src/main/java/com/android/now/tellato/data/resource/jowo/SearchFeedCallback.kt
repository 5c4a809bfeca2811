/*
 * Turns the SDK's search-feed callback into the result of a suspended coroutine, in the same shape
 * as the list callback. Matching DramaInfo items become DramaListRes entries via
 * JowoDramaResControl.toDramaDetailData. SDK failures, missing data and handling exceptions all
 * arrive as a failed inner Result. The continuation is resumed at most once, and only while it is
 * still active.
 */
package com.android.now.tellato.data.resource.jowo

import com.android.now.tellato.data.local.preferences.LogEntry
import n9.DramaListRes
import n9.SdkLog
import j.drama.play.jowosdk.entity.PageResult
import j.drama.play.jowosdk.entity.response.DramaInfo
import j.drama.play.jowosdk.sdk.Callback
import kotlinx.coroutines.CancellableContinuation
import tracking2.AnalyticsHub

/**
 * 搜索 Callback
 */
class SearchFeedCallback(
    private val continuation: CancellableContinuation<Result<DramaListRes>>,
    resControl: JowoDramaResControl,
) : Callback<PageResult<DramaInfo>> {
    override fun result(result: j.drama.play.jowosdk.sdk.Result<PageResult<DramaInfo>>?) {
        try {
            SdkLog.info("JOWOSdk.searchFeedList 回调", "JOWODramaResControl")
            val pageResult = result?.data
            SdkLog.info(
                "回调结果: data=${pageResult != null}, message=${result?.message}",
                "JOWODramaResControl"
            )

            val kotlinResult: Result<DramaListRes> = if (pageResult != null) {
                SdkLog.info(
                    "搜索结果: list=${pageResult.list?.size ?: 0}, totalCount=${pageResult.totalCount}",
                    "JOWODramaResControl"
                )

                // An empty or null search list yields success with no items. This differs from a
                // null page, which yields failure.
                val dramaList = pageResult.list?.map {
                    with(JowoDramaResControl) { it.toDramaDetailData() }
                } ?: emptyList()

                // As with the list feed, hasMore is true for any positive totalCount; for example,
                // a totalCount of 1 gives true.
                val hasMore = pageResult.totalCount > 0
                Result.success(DramaListRes(dramaList, hasMore))
            } else {
                SdkLog.error("搜索剧集失败: ${result?.message}", "JOWODramaResControl")
                Result.failure(Throwable(result?.message ?: "unknown error"))
            }

            // The suspending caller receives the outcome as a Result value
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(kotlinResult))
            }
        } catch (e: Exception) {
            // Any exception from logging or mapping lands here, including one from
            // toDramaDetailData on a single item, which fails the whole search.
            AnalyticsHub.tag("s_DramaRes")
            AnalyticsHub.logException(
                e,
                LogEntry("JOWODramaResControl", "处理JOWOSdk.searchFeedList回调异常", 7)
            )
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(Result.failure<DramaListRes>(e)))
            }
        }
    }
}
