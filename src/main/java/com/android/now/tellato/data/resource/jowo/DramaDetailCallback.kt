/*
 * Adapts the SDK's drama-detail callback to a suspended coroutine. result() turns the SDK Result
 * into a Kotlin Result<DramaPlayRes> and resumes the waiting continuation with it. SDK failures
 * and exceptions thrown while handling both reach the caller as a failed inner Result rather than
 * as a thrown exception. The continuation is resumed at most once.
 */
package com.android.now.tellato.data.resource.jowo

import com.android.now.tellato.data.local.preferences.LogEntry
import n9.DramaPlayRes
import n9.SdkLog
import j.drama.play.jowosdk.entity.DramaPlay
import j.drama.play.jowosdk.sdk.Callback
import kotlinx.coroutines.CancellableContinuation
import tracking2.AnalyticsHub

class DramaDetailCallback(
    private val continuation: CancellableContinuation<Result<DramaPlayRes>>,
) : Callback<DramaPlay> {
    override fun result(result: j.drama.play.jowosdk.sdk.Result<DramaPlay>?) {
        try {
            SdkLog.info("JOWOSdk.requestDramaDetail 回调", "JOWODramaResControl")
            // A null result and a result without data both take the failure branch below.
            val dramaPlay = result?.data
            SdkLog.info(
                "回调结果: data=${dramaPlay != null}, message=${result?.message}",
                "JOWODramaResControl"
            )

            val kotlinResult: Result<DramaPlayRes> = if (dramaPlay != null) {
                SdkLog.info(
                    "剧集详情数据: vid=${dramaPlay.vid}, fileId=${dramaPlay.fileId}, expireTime=${dramaPlay.expireTime}",
                    "JOWODramaResControl"
                )

                val vid = dramaPlay.vid
                val fileId = dramaPlay.fileId
                val psk = dramaPlay.playerSign
                val expireTime = dramaPlay.expireTime

                // The play data keeps the SDK's vid, fileId, playerSign and expireTime unchanged,
                // with playerSign passed in the psk position.
                val detailData = DramaPlayRes(vid, fileId, psk, expireTime)
                SdkLog.info("剧集详情构建成功: vid=$vid, fileId=$fileId", "JOWODramaResControl")
                Result.success(detailData)
            } else {
                SdkLog.error(
                    "获取剧集详情失败: ${result?.message}",
                    "JOWODramaResControl"
                )
                // When the SDK gives no message, the failure carries the text "unknown error".
                Result.failure(Throwable(result?.message ?: "unknown error"))
            }

            // The suspending caller receives the outcome as a Result value
            if (continuation.isActive) {
                // isActive is false after cancellation or an earlier resume, so this check keeps a
                // second resumeWith from throwing.
                continuation.resumeWith(Result.success(kotlinResult))
            }
        } catch (e: Exception) {
            AnalyticsHub.tag("s_DramaRes")
            AnalyticsHub.logException(
                e,
                LogEntry("JOWODramaResControl", "处理JOWOSdk.requestDramaDetail回调异常", 7)
            )
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(Result.failure<DramaPlayRes>(e)))
            }
        }
    }

}
