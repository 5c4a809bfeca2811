/*
 * Turns the OkHttp callback for the featured-category request into a coroutine result: every path
 * ends by resuming the given continuation, either with the decoded ApiResponse or with an
 * ApiException. Transport failures, non-2xx responses, empty bodies, invalid JSON and any
 * exception during handling all become ApiException. Only HTTP errors carry the status code; every
 * other case uses -1. Each path also records diagnostics through CrashReporter, AnalyticsHub,
 * AppLogUtils or Firebase Analytics, tagged with operationName and the current network type.
 * apiClient only checks that the body is JSON before it is decoded with the shared ApiClient.json.
 */
package com.android.now.shortdrama.data.repository.drama

import androidx.constraintlayout.compose.a_2
import androidx.core.os.bundleOf
import com.android.now.shortdrama.application.BackgroundScope
import com.android.now.shortdrama.data.repository.network.ApiClient
import com.android.now.shortdrama.data.repository.network.ApiResponse
import com.android.now.shortdrama.data.repository.network.ResponsePayloadSerializer
import com.android.now.shortdrama.utils.AppLogUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import device.AppContextHolder
import errors.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import logging.AnalyticsHub
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.settings.CrashReporter
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FeaturedCategoryCallback(
    private val operationName: String, // 操作名称，用于日志标识
    private val continuation: CancellableContinuation<ApiResponse<Any>>, // 协程续体
    private val apiClient: ApiClient // API客户端引用，用于校验JSON
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        val errorMsg = "$operationName:: 网络请求失败"

        // 将异常与上下文信息一起记录到 CrashReporter
        CrashReporter.recordExceptionWithExtras(
            e,
            hashMapOf(
                "name" to "$operationName onFailure",
                "network" to AppContextHolder.getAppContext().getNetworkType()
            )
        )

        // Launched on BackgroundScope so this callback continues without waiting for the suspend
        // report; "-1" stands in as the code because no response exists.
        BackgroundScope.scope.launch {
            AppLogUtils.reportHttpCalc("$operationName onFailure", "[${e.javaClass.simpleName}]${e.message}", "-1")
        }

        CrashReporter.logEvent(
            bundleOf(
                "error_message" to e.message?.let { a_2.Q(it) }.toString(),
                "error_source" to operationName,
                "from_source" to "/api/v1/category/featured",
                "error_type" to e.javaClass.simpleName,
                "network_type" to AppContextHolder.getAppContext().getNetworkType(),
            ),
            "rewards_net_error"
        )

        AnalyticsHub.tag("s_Aws")
        AnalyticsHub.e(e) { errorMsg }

        // The suspended caller then throws an ApiException with code -1; the original IOException
        // reaches only the crash report, not the exception passed to the caller.
        continuation.resumeWithException(ApiException(errorMsg, -1))
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // 网络响应日志记录
            AnalyticsHub.tag("s_Aws")
            AnalyticsHub.i { "$operationName $response" }
            val responseCode = response.code
            // The body is read once into a string because an OkHttp body can be consumed only
            // once; every later step reuses responseBody.
            val responseBody = response.body?.string()

            // 记录响应详情
            AnalyticsHub.tag("s_Aws")
            AnalyticsHub.d { "$responseBody" }

            // 检查HTTP响应是否成功
            if (response.isSuccessful) {
                // takeIf treats an empty string like a missing body, so both fall through to the
                // empty-body branch.
                responseBody?.takeIf { it.isNotEmpty() }?.let { bodyStr ->
                    // 解析JSON响应，校验或解析失败统一包装为反序列化异常
                    val json = try {
                        // For example, a body that is not valid JSON throws the "JSON格式无效"
                        // exception here. The catch below then rewraps it, so its message becomes
                        // "<operationName>:: 反序列化失败: <operationName>:: JSON格式无效".
                        if (apiClient.isValidJson(bodyStr)) {
                            val parsed = ApiClient.json.decodeFromString(
                                ApiResponse.serializer(ResponsePayloadSerializer.serializer()),
                                bodyStr
                            )
                            AnalyticsHub.tag("s_Aws")
                            AnalyticsHub.d { "$parsed" }
                            AnalyticsHub.tag("s_Aws")
                            AnalyticsHub.d { operationName }
                            parsed
                        } else {
                            throw ApiException("$operationName:: JSON格式无效", -1)
                        }
                    } catch (e: Exception) {
                        val deserializeMsg = "$operationName:: 反序列化失败: ${e.message}"
                        AnalyticsHub.tag("s_Aws")
                        AnalyticsHub.e(e) { deserializeMsg }
                        // Resumes the caller with this message directly; let is inline, so the
                        // return leaves onResponse and the outer catch does not report it again.
                        continuation.resumeWithException(ApiException(deserializeMsg, -1))
                        return
                    }

                    val bundle = bundleOf(
                        "source" to operationName,
                        "from_source" to "/api/v1/category/featured",
                        "network_type" to AppContextHolder.getAppContext().getNetworkType()
                    )
                    AnalyticsHub.tag("s_EventAgent")
                    AnalyticsHub.w { "aws_net_success $bundle" }
                    // The success event is logged only after decoding succeeded, so a malformed
                    // body never counts as a success.
                    Firebase.analytics.logEvent("aws_net_success", bundle)
                    // 返回解析后的有效数据
                    continuation.resume(json)
                    // let is inline, so this return exits onResponse directly and no further
                    // handling runs after the continuation is resumed.
                    return
                } ?: run {
                    // 响应体为空
                    val emptyMsg = "$operationName:: 响应体为空"
                    AnalyticsHub.tag("s_Aws")
                    AnalyticsHub.i { emptyMsg }
                    continuation.resumeWithException(ApiException(emptyMsg, -1))
                    return
                }
            } else {
                // HTTP请求失败
                val httpErrorMsg =
                    "$operationName:: HTTP请求失败，状态码: $responseCode $responseBody"

                // The status appears in error_type as "code:<n>", for example "code:404" for a
                // not-found response.
                val bundle = bundleOf(
                    "from_source" to "/api/v1/category/featured",
                    "error_message" to responseBody?.let { a_2.Q(it) }.toString(),
                    "error_source" to operationName,
                    "error_type" to "code:$responseCode",
                    "network_type" to AppContextHolder.getAppContext().getNetworkType()
                )
                AnalyticsHub.tag("s_EventAgent")
                AnalyticsHub.w { "rewards_net_fail $bundle" }
                Firebase.analytics.logEvent("rewards_net_fail", bundle)

                BackgroundScope.scope.launch {
                    AppLogUtils.reportHttpCalc(
                        operationName,
                        "[${response.code}]$responseBody",
                        response.code.toString()
                    )
                }
                AnalyticsHub.tag("s_Aws")
                AnalyticsHub.i { httpErrorMsg }
                // Unlike the other paths, this one passes the real status code, so a 500 response
                // gives ApiException(..., 500).
                continuation.resumeWithException(ApiException(httpErrorMsg, responseCode))
                return
            }
        } catch (e: Exception) {
            // Reached for any exception thrown while handling the response; a deserialization
            // error is delivered by the success branch itself and does not reach here.
            CrashReporter.recordExceptionWithExtras(
            e,
            hashMapOf("name" to "$operationName Exception")
            )

            CrashReporter.logEvent(
                bundleOf(
                    "error_message" to e.message?.let { a_2.Q(it) }.toString(),
                    "error_source" to operationName,
                    "from_source" to "/api/v1/category/featured",
                    "error_type" to a_2.Q(e.javaClass.simpleName)
                        .toString(),
                    "network_type" to AppContextHolder.getAppContext().getNetworkType(),
                ),
                "rewards_net_error"
            )
            // 异常处理
            val errorMsg = "$operationName:: 处理响应时发生异常: ${e.message}"
            AnalyticsHub.tag("s_Aws")
            AnalyticsHub.e(e) { errorMsg }
            continuation.resumeWithException(ApiException(errorMsg, -1))
        }
    }
}
