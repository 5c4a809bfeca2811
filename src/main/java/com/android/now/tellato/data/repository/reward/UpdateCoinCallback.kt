/*
 * Turns the OkHttp callback for the points update request into the result of a suspended caller.
 * Every path ends by completing the continuation, either through resumeWith or by passing an
 * ApiException2 and the continuation to p_2.z. Each path also logs through AnalyticsHub. On
 * transport failure, on an HTTP error and on an unexpected exception, a Bundle is also built and
 * sent to CrashReporter or the analytics events. A success path sends "aws_net_success" only after
 * the body decodes. The file logging in FailureLogLambda and ResponseLogLambda runs in
 * BackgroundScope and may finish after the caller has resumed.
 */
package com.android.now.tellato.data.repository.reward

import analytics.AnalyticsHolder
import android.os.Bundle
import androidx.compose.ui.input.pointer.p_2
import api.ApiException2
import bundles.BundleUtils
import com.android.now.tellato.application.BackgroundScope
import com.android.now.tellato.data.repository.drama.ResponseLogMessage
import com.android.now.tellato.data.repository.drama.ResultLogMessage
import com.android.now.tellato.data.repository.network.ApiClient
import com.android.now.tellato.data.repository.network.ApiResponse
import com.android.now.tellato.data.repository.network.CoinResponseData
import com.android.now.tellato.data.repository.network.NetworkLogMessage
import com.android.now.tellato.ui.screens.recommend.EventLogMessage
import crash.CrashReporter
import device.AppContextHolder2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import logging.AnalyticsHub
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * A continuation can be resumed only once, so each branch below finishes with exactly one
 * completing call. parser is used only for its JSON validity check, while decoding uses the shared
 * ApiClient.json.
 */
class UpdateCoinCallback(
    private val continuation: CancellableContinuation<ApiResponse<CoinResponseData>>,
    private val parser: ApiClient
) : Callback {
    /**
     * Called when no HTTP response arrived. The error is recorded, logged asynchronously and
     * reported as "rewards_net_error", then completed with code -1.
     */
    override fun onFailure(call: Call, e: IOException) {
        CrashReporter.recordError(e, hashMapOf("name" to "updateCoin onFailure", p_2.r("network")))
        // This is launched rather than awaited, so the suspending log call does not hold up the
        // callback thread.
        BackgroundScope.scope.launch { FailureLogLambda("updateCoin", e)() }

        // With a null message, errorTag stays null and the bundle receives the string "null",
        // because errorTag.toString() is used.
        val errorTag = if (e.message != null) {
            androidx.constraintlayout.compose.a_2.Q(e.message!!)
        } else {
            null
        }
        val bundle: Bundle = BundleUtils.toBundle(
            "error_message" to errorTag.toString(),
            "error_source" to "updateCoin",
            "from_source" to "/api/v1/points/update",
            "error_type" to e.javaClass.simpleName,
            p_2.r("network_type")
        )
        CrashReporter.report(bundle, "rewards_net_error")

        AnalyticsHub.logger.setTag("s_Aws").logError(e, StarWindowChecker("updateCoin:: 网络请求失败", 4))
        p_2.z(ApiException2("updateCoin:: 网络请求失败", -1), continuation)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            AnalyticsHub.logger.setTag("s_Aws").logInfo(ResponseLogMessage(response, 6))

            val responseBody = response.body
            val responseCode = response.code
            // string() consumes the body, so it is read once here. The same string then serves
            // logging, parsing, the error text and ResponseLogLambda. An IOException while reading
            // falls to the outer catch.
            val responseBodyStr = responseBody?.string()

            AnalyticsHub.logger.setTag("s_Aws").logDebug(StarWindowChecker(responseBodyStr, 5))

            // This is OkHttp's 2xx check, so a 3xx or 4xx status takes the HTTP-failure branch
            // even if it has a body.
            if (response.isSuccessful) {
                // A null body and an empty string both fail with code -1 and send no success
                // event.
                if (!responseBodyStr.isNullOrEmpty()) {
                    // Any failure here, including the invalid JSON case, is delivered as a
                    // deserialization error from the catch below, which then returns.
                    val jsonResponse = try {
                        // Invalid JSON is rejected before decoding, so the decoder only sees text
                        // that parser accepts.
                        if (!parser.isValidJson(responseBodyStr)) {
                            throw ApiException2("updateCoin:: JSON格式无效", -1)
                        }
                        val result = ApiClient.json.decodeFromString(
                            ApiResponse.serializer(CoinResponseData.serializer()),
                            responseBodyStr
                        )

                        AnalyticsHub.logger.setTag("s_Aws").logDebug(ResultLogMessage(result, 9))
                        AnalyticsHub.logger.setTag("s_Aws").logDebug(NetworkLogMessage(5))
                        result
                    } catch (e: Exception) {
                        val error = "updateCoin:: 反序列化失败: ${e.message}"
                        AnalyticsHub.logger.setTag("s_Aws").logError(e, StarWindowChecker(error, 2))
                        p_2.z(ApiException2(error, -1), continuation)
                        return
                    }
                    // This success event is built only after a successful decode, because the
                    // parse catch returns first.
                    val bundle: Bundle = BundleUtils.toBundle(
                        "source" to "updateCoin",
                        "from_source" to "/api/v1/points/update",
                        "network_type" to AppContextHolder2.get().networkType()
                    )
                    AnalyticsHub.logger.setTag("s_EventAgent").logEvent(EventLogMessage("aws_net_success", bundle, 1))

                    AnalyticsHolder.getInstance().analytics.zzh("aws_net_success", bundle)
                    continuation.resumeWith(Result.success(jsonResponse))
                } else {
                    AnalyticsHub.logger.setTag("s_Aws").logInfo(StarWindowChecker("updateCoin:: 响应体为空", 7))
                    continuation.resumeWith(Result.failure(ApiException2("updateCoin:: 响应体为空", -1)))
                }
            } else {
                // For example, status 404 with body "{}" gives "updateCoin:: HTTP请求失败，状态码: 404
                // {}". A null body appears as "null".
                val error = "updateCoin:: HTTP请求失败，状态码: $responseCode $responseBodyStr"

                // Both branches yield a String. A null body becomes the literal "null", not a null
                // value.
                val errorTag = if (responseBodyStr != null) {
                    androidx.constraintlayout.compose.a_2.Q(responseBodyStr).toString()
                } else {
                    null.toString()
                }
                val bundle: Bundle = BundleUtils.toBundle(
                    "from_source" to "/api/v1/points/update",
                    "error_message" to errorTag.toString(),
                    "error_source" to "updateCoin",
                    "error_type" to "code:$responseCode",
                    "network_type" to AppContextHolder2.get().networkType()
                )
                AnalyticsHub.logger.setTag("s_EventAgent").logEvent(EventLogMessage("rewards_net_fail", bundle, 1))
                AnalyticsHolder.getInstance().analytics.zzh("rewards_net_fail", bundle)
                // This gets the body string read above, because the Response body can no longer be
                // read.
                BackgroundScope.scope.launch { ResponseLogLambda("updateCoin", response, responseBodyStr)() }

                AnalyticsHub.logger.setTag("s_Aws").logInfo(StarWindowChecker(error, 6))
                // Unlike the other failures, the exception code here is the HTTP status, for
                // example 404, rather than -1.
                continuation.resumeWith(Result.failure(ApiException2(error, responseCode)))
            }
        } catch (e: Exception) {
            // A deserialization error is delivered by the parse block above and does not reach
            // here.
            CrashReporter.recordError(e, hashMapOf("name" to "updateCoin Exception"))
            // Reached by exceptions from reading the body, logging, building bundles or resuming.
            // A null message gives the string "null" for error_message.
            val errorTag = if (e.message != null) {
                androidx.constraintlayout.compose.a_2.Q(e.message.toString())
            } else {
                null
            }
            val bundle: Bundle = BundleUtils.toBundle(
                "error_message" to errorTag.toString(),
                "error_source" to "updateCoin",
                "from_source" to "/api/v1/points/update",
                "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                p_2.r("network_type")
            )
            CrashReporter.report(bundle, "rewards_net_error")

            val msg = androidx.privacysandbox.ads.adservices.java.internal.a_2.m(
                "updateCoin:: 处理响应时发生异常: ",
                e.message
            )
            AnalyticsHub.logger.setTag("s_Aws").logError(e, StarWindowChecker(msg, 3))
            // Completes with code -1, as onFailure does, so callers cannot tell these two cases
            // apart by the exception's code alone.
            p_2.z(ApiException2(msg, -1), continuation)
        }
    }
}
