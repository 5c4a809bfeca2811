/*
 * Turns the OkHttp callback for the drama unlock request into the result of a suspended coroutine,
 * and every path ends by resuming the caller's continuation. Transport failures arrive in
 * onFailure. onResponse reads the body once and splits into three cases: a parsed success, an
 * empty body, or an HTTP error. Errors reach the caller as ApiExceptionV1 with code -1 for
 * transport, parse and empty-body problems, or with the HTTP status for non-2xx replies. Crash,
 * analytics and background log reports are sent along the way.
 */
package com.android.now.tellato.data.repository.reward

import analytics.AnalyticsHolder
import api.ApiExceptionV1
import bundle.BundleUtils
import com.android.now.tellato.data.repository.network.ApiClient
import com.android.now.tellato.data.repository.network.ApiResponse
import connectivity.ConnectivityManagerHolder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.builtins.serializer
import logging.AppLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.settings.CrashReporter
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 解锁短剧的自定义回调类
 */
class UnlockDramaCallback(
    private val continuation: CancellableContinuation<ApiResponse<Int>>,
    private val networkRepository: ApiClient
) : Callback {

    /**
     * OkHttp calls this when no usable reply arrived, including on timeout or cancellation. The
     * reports are sent first, and then the continuation resumes with code -1, so a caller cannot
     * tell a transport failure from a parse failure by code alone.
     */
    override fun onFailure(call: Call, e: IOException) {
        CrashReporter.recordException(
            e,
            hashMapOf(
                "name" to "unlockDrama onFailure",
                "network" to ConnectivityManagerHolder.getInstance().networkType(),
            )
        )
        // 上报失败日志
        OperationFailureLogger2.log("unlockDrama", e)

        // 上报事件
        CrashReporter.logEvent(
            BundleUtils.bundleOf(
                "error_message" to e.message?.let { androidx.constraintlayout.compose.a_2.Q(it) }.toString(),
                "error_source" to "unlockDrama",
                "from_source" to "/api/v1/drama/unlock",
                "error_type" to e.javaClass.simpleName,
                "network_type" to ConnectivityManagerHolder.getInstance().networkType(),
            ),
            "rewards_net_error"
        )
        // The tag is set again before each log call because this callback alternates between the
        // s_Aws and s_EventAgent tags.
        AppLogger.setTag("s_Aws")
        AppLogger.error(e) { "unlockDrama:: 网络请求失败" }
        val error = ApiExceptionV1("unlockDrama:: 网络请求失败", -1)
        continuation.resumeWithException(error)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            AppLogger.setTag("s_Aws")
            AppLogger.info { "unlockDrama:: response: $response" }
            // body.string() consumes the stream and can be read only once. The text is therefore
            // kept here and reused for parsing, error messages and ResponseBodyLogger2. A missing
            // body gives null.
            val responseBodyStr = response.body?.string()
            val responseCode = response.code
            AppLogger.setTag("s_Aws")
            AppLogger.debug { "unlockDrama:: response body: $responseBodyStr" }
            // Order of cases: a 2xx reply with a body is parsed, a 2xx reply with a null or empty
            // body fails, and anything else is an HTTP error. For example, a 200 reply with ""
            // takes the second case and fails with code -1.
            if (response.isSuccessful && !responseBodyStr.isNullOrEmpty()) {
                val apiResponse = try {
                    // An invalid body throws here and is caught just below, so its message ends up
                    // nested, as in "unlockDrama:: 反序列化失败: unlockDrama:: JSON格式无效".
                    if (networkRepository.isValidJson(responseBodyStr)) {
                        val parsedResponse = ApiClient.json.decodeFromString(
                            ApiResponse.serializer(Int.serializer()),
                            responseBodyStr
                        )
                        AppLogger.setTag("s_Aws")
                        AppLogger.debug { "unlockDrama:: parsed response: $parsedResponse" }
                        AppLogger.setTag("s_Aws")
                        AppLogger.debug { "unlockDrama:: parse finished" }
                        parsedResponse
                    } else {
                        val errorMsg = "unlockDrama:: JSON格式无效"
                        throw ApiExceptionV1(errorMsg, -1)
                    }
                } catch (e: Exception) {
                    val errorMsg = "unlockDrama:: 反序列化失败: ${e.message}"
                    AppLogger.setTag("s_Aws")
                    AppLogger.error(e) { errorMsg }
                    // The caller is resumed with this message and -1, and the return skips the
                    // success analytics.
                    continuation.resumeWithException(ApiExceptionV1(errorMsg, -1))
                    return
                }

                // 上报仅成功数据
                val bundleSuccess = BundleUtils.bundleOf(
                    "source" to "unlockDrama",
                    "from_source" to "/api/v1/drama/unlock",
                    "network_type" to ConnectivityManagerHolder.getInstance().networkType(),
                )
                // Success analytics are sent only after parsing succeeds and before the caller
                // resumes.
                AppLogger.setTag("s_EventAgent")
                AppLogger.verbose { "aws_net_success: $bundleSuccess" }
                AnalyticsHolder.getInstance().analytics.zzh("aws_net_success", bundleSuccess)

                continuation.resume(apiResponse)

            } else if (response.isSuccessful) {
                AppLogger.setTag("s_Aws")
                AppLogger.info { "unlockDrama:: 响应体为空" }
                val error = ApiExceptionV1("unlockDrama:: 响应体为空", -1)
                continuation.resumeWithException(error)
            } else {
                // A non-2xx reply keeps its HTTP status as the error code. For example, a 500
                // reply yields ApiExceptionV1 with code 500, and a null body prints as "null" in
                // the message.
                val errorMsg = "unlockDrama:: HTTP请求失败，状态码: $responseCode $responseBodyStr"

                // 网络请求失败事件埋点
                val bundleFail = BundleUtils.bundleOf(
                    "from_source" to "/api/v1/drama/unlock",
                    "error_message" to responseBodyStr?.let { androidx.constraintlayout.compose.a_2.Q(it) }.toString(),
                    "error_source" to "unlockDrama",
                    "error_type" to "code:" + responseCode,
                    "network_type" to ConnectivityManagerHolder.getInstance().networkType()
                )
                AppLogger.setTag("s_EventAgent")
                AppLogger.verbose { "rewards_net_fail: $bundleFail" }
                AnalyticsHolder.getInstance().analytics.zzh("rewards_net_fail", bundleFail)

                // 上报 HTTP 失败日志
                ResponseBodyLogger2.log("unlockDrama", response, responseBodyStr)
                AppLogger.setTag("s_Aws")
                AppLogger.info { errorMsg }
                val error = ApiExceptionV1(errorMsg, responseCode)
                continuation.resumeWithException(error)
            }
        } catch (e: Exception) {
            // This catches anything thrown above (a parse error is resumed by its own catch),
            // then reports it and resumes with code -1 so that a processing error does not leave
            // the caller suspended.
            CrashReporter.recordException(e, hashMapOf("name" to "unlockDrama Exception"))
            CrashReporter.logEvent(
                BundleUtils.bundleOf(
                    "error_message" to e.message?.let { androidx.constraintlayout.compose.a_2.Q(it) }.toString(),
                    "error_source" to "unlockDrama",
                    "from_source" to "/api/v1/drama/unlock",
                    "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                    "network_type" to ConnectivityManagerHolder.getInstance().networkType()
                ),
                "rewards_net_error"
            )
            val errorMsg = "unlockDrama:: 处理响应时发生异常: ${e.message}"
            AppLogger.setTag("s_Aws")
            AppLogger.error(e) { errorMsg }
            val error = ApiExceptionV1(errorMsg, -1)
            continuation.resumeWithException(error)
        }
    }
}
