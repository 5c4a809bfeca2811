/*
 * Turns the result of a coin balance request to "/api/v1/points/balance" into the outcome of a
 * suspended coroutine. On failure, onFailure resumes it with an error. Otherwise onResponse reads
 * the body once, checks it and decodes it into ApiResponse<CoinResponseData>. Every path logs to
 * the "s_Aws" scope of AnalyticsHub and ends with exactly one resume of the continuation. Success
 * and HTTP-failure events also go to "s_EventAgent" and a second sink. The two private helpers
 * send failure reports on BackgroundScope so callbacks do not wait on them.
 */
package com.android.now.tellato.data.repository.reward

import api.ApiException
import bundle.bundleOf
import com.android.now.tellato.application.BackgroundScope
import com.android.now.tellato.data.repository.drama.CheckInSuccessAction
import com.android.now.tellato.data.repository.drama.ResponseLogAction
import com.android.now.tellato.data.repository.network.ApiClient
import com.android.now.tellato.data.repository.network.ApiResponse
import com.android.now.tellato.data.repository.network.ClearLogAction
import com.android.now.tellato.data.repository.network.CoinResponseData
import com.android.now.tellato.data.repository.network.ErrorLog
import com.android.now.tellato.ui.screens.recommend.AnalyticsEvent
import com.android.now.tellato.utils.AppLogUtils
import context.AppContextHolder
import app.settings.CrashReporter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import tracking.AnalyticsHub
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 金币同步回调
 */
class CoinSyncCallback(
    val continuation: CancellableContinuation<ApiResponse<CoinResponseData>>,
    val apiClient: ApiClient
) : Callback {

    /**
     * The IOException is recorded four times with the network type attached: as a crash extra, as
     * a background report, as a "rewards_net_error" event and in the analytics error log.
     */
    override fun onFailure(call: Call, e: IOException) {
        CrashReporter.recordExceptionWithExtras(
            e,
            hashMapOf(
                "name" to "syncUserCoin onFailure",
                "network" to AppContextHolder.getManager().networkType()
            )
        )
        /**
         * 事件上报
         */
        reportNetFailure("syncUserCoin", e)
        // The error message is trimmed, as in the other callbacks; a null message becomes the text
        // "null" because toString is called on the nullable result.
        CrashReporter.logEvent(
            bundleOf(
                "error_message" to (e.message?.trim()).toString(),
                "error_source" to "syncUserCoin",
                "from_source" to "/api/v1/points/balance",
                "error_type" to e.javaClass.simpleName,
                "network_type" to AppContextHolder.getManager().networkType()
            ),
            "rewards_net_error"
        )

        AnalyticsHub.instance
            .setScope("s_Aws")
            .logError(e, ErrorLog("syncUserCoin:: 网络请求失败", 22))
        // The caller never sees the IOException itself, only an ApiException with code -1.
        continuation.resumeWithException(ApiException("syncUserCoin:: 网络请求失败", -1))
    }

    /**
     * Handles a completed call: logs it, reads the body, then branches on response.isSuccessful; any
     * exception inside is caught at the end and turned into one failed resume.
     */
    override fun onResponse(call: Call, response: Response) {
        try {
            AnalyticsHub.instance
                .setScope("s_Aws")
                .record(ResponseLogAction(response, 4))
            // 1. 获取完整的响应体字符串
            val responseBody = response.body?.string()
            AnalyticsHub.instance
                .setScope("s_Aws")
                .log(ErrorLog(responseBody, 23))
            if (response.isSuccessful) {
                // A null or empty body on the response.isSuccessful path fails with code -1, and the return
                // stops it from reaching the parser.
                if (responseBody.isNullOrEmpty()) {
                    AnalyticsHub.instance
                        .setScope("s_Aws")
                        .record(ErrorLog("syncUserCoin:: 响应体为空", 25))

                    continuation.resumeWithException(ApiException("syncUserCoin:: 响应体为空", -1))
                    return
                }
                // The JSON shape is checked before decoding, so malformed text and decoder errors
                // both end in the catch below with one message format.
                val data = try {
                    if (!apiClient.isValidJson(responseBody)) {
                        throw ApiException("syncUserCoin:: JSON格式无效", -1)
                    }
                    val parsed = ApiClient.json.decodeFromString(
                        ApiResponse.serializer(CoinResponseData.serializer()),
                        responseBody
                    )
                    AnalyticsHub.instance
                        .setScope("s_Aws")
                        .log(CheckInSuccessAction(parsed, 7))
                    AnalyticsHub.instance
                        .setScope("s_Aws")
                        .log(ClearLogAction(3))
                    parsed
                } catch (e: Exception) {
                    val errorMsg = "syncUserCoin:: 反序列化失败: ${e.message}"
                    AnalyticsHub.instance
                        .setScope("s_Aws")
                        .logError(e, ErrorLog(errorMsg, 20))
                    // Resumed here with the "反序列化失败" message only; the return keeps it from
                    // the success path and from the outer catch.
                    continuation.resumeWithException(ApiException(errorMsg, -1))
                    return
                }
                // The success bundle names the source, endpoint and network type; the same bundle
                // goes to both event sinks.
                val bundle = bundleOf(
                    "source" to "syncUserCoin",
                    "from_source" to "/api/v1/points/balance",
                    "network_type" to AppContextHolder.getManager().networkType()
                )
                AnalyticsHub.instance
                    .setScope("s_EventAgent")
                    .trackEvent(AnalyticsEvent("aws_net_success", bundle, 1))
                vf.a_2.a().a.zzh("aws_net_success", bundle)
                // Resumes only after both success events are sent, so the caller gets the decoded
                // ApiResponse last.
                continuation.resume(data)
            } else {
                // The message carries the value of response.code and the raw body, for example "状态码:
                // 500 {...}".
                val errorMsg =
                    "syncUserCoin:: HTTP请求失败，状态码: ${response.code} $responseBody"
                val bundle = bundleOf(
                    "from_source" to "/api/v1/points/balance",
                    "error_message" to (responseBody?.trim()).toString(),
                    "error_source" to "syncUserCoin",
                    "error_type" to "code:${response.code}",
                    "network_type" to AppContextHolder.getManager().networkType()
                )
                AnalyticsHub.instance
                    .setScope("s_EventAgent")
                    .trackEvent(AnalyticsEvent("rewards_net_fail", bundle, 1))
                vf.a_2.a().a.zzh("rewards_net_fail", bundle)
                //事件上报
                reportHttpFailure("syncUserCoin", response, responseBody)
                AnalyticsHub.instance
                    .setScope("s_Aws")
                    .record(
                        ErrorLog(errorMsg, 24)
                    )
                // Unlike the other failures, the exception code here is response.code rather than -1.
                continuation.resumeWithException(ApiException(errorMsg, response.code))
            }
        } catch (e: Exception) {
            // Catches anything thrown above (a parse error is resumed by its own catch) and still
            // resumes the continuation so the caller is not left suspended.
            CrashReporter.recordExceptionWithExtras(e, hashMapOf("name" to "syncUserCoin Exception"))
            CrashReporter.logEvent(
                bundleOf(
                    "error_message" to e.message?.trim().toString(),
                    "error_source" to "syncUserCoin",
                    "from_source" to "/api/v1/points/balance",
                    "error_type" to e.javaClass.simpleName,
                    "network_type" to AppContextHolder.getManager().networkType()
                ),
                "rewards_net_error"
            )
            AnalyticsHub.instance
                .setScope("s_Aws")
                .logError(
                    e,
                    ErrorLog("syncUserCoin:: 处理响应时发生异常: ${e.message}", 21)
                )
            continuation.resumeWithException(ApiException("syncUserCoin:: 处理响应时发生异常: ${e.message}", -1))
        }
    }
}

/**
 * 事件上报：网络请求失败
 */
private inline fun reportNetFailure(operationName: String, e: IOException) {
    // Reports "<name> onFailure" with "[ExceptionClass]message" and the code text "-1", running on
    // the background scope.
    BackgroundScope.scope.launch {
        AppLogUtils.reportHttpCalc(
            "$operationName onFailure",
            "[${e.javaClass.simpleName}]${e.message}",
            "-1"
        )
    }
}

/**
 * 事件上报：HTTP 状态码异常
 */
private inline fun reportHttpFailure(operationName: String, response: Response, responseBody: String?) {
    // Reports the value of response.code both inside the message, as "[code]body", and as the code
    // string.
    BackgroundScope.scope.launch {
        AppLogUtils.reportHttpCalc(
            operationName,
            "[${response.code}]$responseBody",
            response.code.toString()
        )
    }
}
