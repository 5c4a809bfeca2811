/*
 * Connects a callback-style HTTP call for the check-in endpoint to a suspended coroutine: every
 * path ends by resuming continuation with either the decoded ApiResponse or an ApiException.
 * onFailure handles transport IOExceptions, and onResponse branches on response.isSuccessful, on whether the
 * body is empty, on JSON validity and on decoding. Each outcome is reported to CrashReporter,
 * AnalyticsHub and AppLogUtils. The AppLogUtils report is launched in BackgroundScope, so the
 * continuation never waits for it.
 */
package com.android.now.tellato.data.repository.reward

import android.os.Bundle
import com.android.now.tellato.application.BackgroundScope
import com.android.now.tellato.data.repository.drama.CheckInSuccessAction
import com.android.now.tellato.data.repository.drama.ResponseLogAction
import com.android.now.tellato.data.repository.network.ApiClient
import com.android.now.tellato.data.repository.network.ApiResponse
import com.android.now.tellato.data.repository.network.ClearLogAction
import com.android.now.tellato.data.repository.network.ErrorLog
import com.android.now.tellato.ui.screens.recommend.AnalyticsEvent
import com.android.now.tellato.utils.AppLogUtils
import connectivity.AppContextHolder
import errors.ApiException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import app.settings.CrashReporter
import tracking.AnalyticsHub

/**
 * networkJson is used only for isValidJson; decoding goes through the ApiClient.json companion.
 */
class CheckInCallback(
    val continuation: CancellableContinuation<ApiResponse<Int>>, val networkJson: ApiClient
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        CrashReporter.recordExceptionWithExtras(
                e, hashMapOf(
                "name" to "checkIn onFailure",
                "network" to AppContextHolder.getManager().networkType()
            )
        )

        // reportHttpCalc runs in a launched coroutine, so the continuation is resumed below
        // without waiting for the report.
        BackgroundScope.scope.launch {
            AppLogUtils.reportHttpCalc(
                "checkIn onFailure", "[${e::class.java.simpleName}]${e.message}", "-1"
            )
        }
        // A null exception message is sent as the literal text "null"; otherwise the message first
        // passes through a_2.Q.
        CrashReporter.logEvent(
            ej.a_2.l(
                "error_message" to (e.message?.let { androidx.constraintlayout.compose.a_2.Q(it) } ?: "null"),
                "error_source" to "checkIn",
                "from_source" to "/api/v1/checkin/do",
                "error_type" to e.javaClass.simpleName,
                "network_type" to
                        AppContextHolder.getManager().networkType()
            ),
            "rewards_net_error"
        )
        AnalyticsHub.instance.setTag("s_Aws")
        AnalyticsHub.instance.e(e, ErrorLog("checkIn:: 网络请求失败", 10)
        )
        // Code -1 separates transport failures from the HTTP status codes passed at the
        // non-success branch. The IOException itself is only recorded above; it is not the cause
        // of this exception.
        continuation.resumeWithException(ApiException("checkIn:: 网络请求失败", -1))
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            AnalyticsHub.instance.setTag("s_Aws")
            AnalyticsHub.instance.addBreadcrumb(ResponseLogAction(response, 2))
            // The body is read into a string once, and that one string is reused for the log,
            // validation, decoding and error messages.
            val responseBody = response.body
            val responseCode = response.code
            val responseBodyString = responseBody?.string()
            AnalyticsHub.instance.setTag("s_Aws")
            AnalyticsHub.instance.addLog(ErrorLog(responseBodyString, 11))

            if (response.isSuccessful) {
                if (!responseBodyString.isNullOrEmpty()) {
                    // The ApiException thrown by the validity check is caught by this same inner
                    // catch, which resumes the caller directly. For example, invalid JSON ends as
                    // "checkIn:: 反序列化失败: checkIn:: JSON格式无效" with code -1.
                    val apiResponse = try {
                        if (!networkJson.isValidJson(responseBodyString)) {
                            throw ApiException("checkIn:: JSON格式无效", -1)
                        }
                        val decoded = ApiClient.json.decodeFromString(
                            ApiResponse.serializer(Int.serializer()), responseBodyString
                        )
                        AnalyticsHub.instance.setTag("s_Aws")
                        AnalyticsHub.instance.addLog(CheckInSuccessAction(decoded, 5))
                        AnalyticsHub.instance.setTag("s_Aws")
                        AnalyticsHub.instance.addLog(ClearLogAction(1))
                        decoded
                    } catch (e: Exception) {
                        val errorMsg = "checkIn:: 反序列化失败: ${e.message}"
                        AnalyticsHub.instance.setTag("s_Aws")
                        AnalyticsHub.instance
                            .e(e, ErrorLog(errorMsg, 8))

                        // 直接恢复协程并返回错误，不再交由外层异常处理
                        continuation.resumeWithException(ApiException(errorMsg, -1))
                        return
                    }
                    // The same bundle goes to both AnalyticsHub and vf.a_2.a().a.zzh under the
                    // event name aws_net_success.
                    val params: Bundle = ej.a_2.l(
                        "source" to "checkIn",
                        "from_source" to "/api/v1/checkin/do",
                        "network_type" to AppContextHolder.getManager().networkType()
                    )
                    AnalyticsHub.instance.setTag("s_EventAgent")
                    AnalyticsHub.instance.trackEvent(AnalyticsEvent("aws_net_success", params, 1))
                    vf.a_2.a().a.zzh("aws_net_success", params)
                    // 成功，恢复协程并返回结果
                    continuation.resume(apiResponse)
                } else {
                    // 响应体为空的情况
                    AnalyticsHub.instance.setTag("s_Aws")
                    // The body is empty even though response.isSuccessful is true, so the caller receives
                    // code -1 rather than the HTTP status.
                    AnalyticsHub.instance.addBreadcrumb(ErrorLog("checkIn:: 响应体为空", 13))

                    // 恢复协程并返回错误
                    continuation.resumeWithException(ApiException("checkIn:: 响应体为空", -1))
                }
            } else {
                // The raw body text is included. For example, status 500 with body "x" gives
                // "checkIn:: HTTP请求失败，状态码: 500 x", and the ApiException carries 500.
                val errorMsg = "checkIn:: HTTP请求失败，状态码: $responseCode $responseBodyString"
                val params: Bundle = ej.a_2.l(
                    "from_source" to "/api/v1/checkin/do",
                    "error_message" to
                            (responseBodyString?.let { androidx.constraintlayout.compose.a_2.Q(it) } ?: "null"),
                    "error_source" to "checkIn",
                    "error_type" to "code:$responseCode",
                    "network_type" to
                            AppContextHolder.getManager().networkType()
                )
                AnalyticsHub.instance.setTag("s_EventAgent")
                AnalyticsHub.instance.trackEvent(AnalyticsEvent("rewards_net_fail", params, 1))
                vf.a_2.a().a.zzh("rewards_net_fail", params)
                // The third argument is the status code as text, which matches the "-1" that
                // onFailure sends for transport failures.
                BackgroundScope.scope.launch {
                    AppLogUtils.reportHttpCalc(
                        "checkIn", "[$responseCode]$responseBodyString", "$responseCode"
                    )
                }
                AnalyticsHub.instance.setTag("s_Aws")
                AnalyticsHub.instance.addBreadcrumb(ErrorLog(errorMsg, 12))
                continuation.resumeWithException(ApiException(errorMsg, responseCode))
            }
        } catch (e: Exception) {
            CrashReporter.recordExceptionWithExtras(
                e, hashMapOf(
                    "name" to "checkIn Exception"
                )
            )
            CrashReporter.logEvent(
                ej.a_2.l(
                    "error_message" to (e.message?.let { androidx.constraintlayout.compose.a_2.Q(it) } ?: "null"),
                    "error_source" to "checkIn",
                    "from_source" to "/api/v1/checkin/do",
                    "error_type" to
                            (androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName) ?: "null"),
                    "network_type" to
                            AppContextHolder.getManager().networkType()
                ),
                "rewards_net_error"
            )
            val errorMsg = "checkIn:: 处理响应时发生异常: ${e.message}"
            AnalyticsHub.instance.setTag("s_Aws")
            AnalyticsHub.instance.e(e, ErrorLog(errorMsg, 9))
            continuation.resumeWithException(ApiException(errorMsg, -1))
        }
    }
}
