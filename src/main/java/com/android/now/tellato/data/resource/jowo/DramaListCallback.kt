/*
 * Bridges the SDK's paged drama-list callback to a suspended coroutine. result() maps each
 * DramaInfo through JowoDramaResControl.toDramaDetailData into a DramaListRes. It then resumes the
 * continuation with a success or failure Result value. Exceptions during mapping or logging are
 * logged to AnalyticsHub and delivered the same way.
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

class DramaListCallback(
    private val continuation: CancellableContinuation<Result<DramaListRes>>,
    resControl: JowoDramaResControl,
) : Callback<PageResult<DramaInfo>> {
    override fun result(result: j.drama.play.jowosdk.sdk.Result<PageResult<DramaInfo>>?) {
        try {
            SdkLog.info("JOWOSdk 获取剧集列表回调", "JOWODramaResControl")
            val pageResult = result?.data
            SdkLog.info(
                "回调结果: data=${pageResult != null}, message=${result?.message}",
                "JOWODramaResControl"
            )

            val kotlinResult: Result<DramaListRes> = if (pageResult != null) {
                SdkLog.info(
                    "原始数据: list=${pageResult.list?.size ?: 0}, totalCount=${pageResult.totalCount}",
                    "JOWODramaResControl"
                )

                // A null list becomes an empty list, so a page that has data but no list still
                // succeeds with no items.
                val dramaList = pageResult.list?.map {
                    with(JowoDramaResControl) { it.toDramaDetailData() }
                } ?: emptyList()

                // hasMore depends only on totalCount and not on the list size. A totalCount of 0
                // gives false, and a totalCount of 25 gives true even for a page of 10 items.
                val hasMore = pageResult.totalCount > 0
                Result.success(DramaListRes(dramaList, hasMore))
            } else {
                SdkLog.error("获取剧集列表失败: ${result?.message}", "JOWODramaResControl")
                Result.failure(Throwable(result?.message ?: "unknown error"))
            }

            // The suspending caller receives the outcome as a Result value
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(kotlinResult))
            }
        } catch (e: Exception) {
            AnalyticsHub.tag("s_DramaRes")
            AnalyticsHub.logException(
                e,
                LogEntry("JOWODramaResControl", "处理JOWOSdk回调异常", 7)
            )
            if (continuation.isActive) {
                // The exception is wrapped as a failed inner Result, so the caller sees it as a
                // value instead of having it thrown at the suspension point.
                continuation.resumeWith(Result.success(Result.failure<DramaListRes>(e)))
            }
        }
    }

}
