/*
 * Bridges an asynchronous HTTP callback for the rank list request into a suspended coroutine by
 * finishing the supplied continuation with a parsed ApiResponse<DramaListBody> or an ApiException.
 * Transport failures arrive in onFailure, while received responses go through onResponse to
 * handleResponse, which reads the body once and resumes the continuation itself for success,
 * empty-body and HTTP-error outcomes. Every failure path logs under the tag "s_Aws" and records a
 * "rewards_net_error" or "rewards_net_fail" report carrying the route "/api/v1/rank/list". The
 * continuation is meant to be finished exactly once per response, which is why handled paths
 * return null.
 */
package com.android.now.tellato.data.repository.drama

import analytics.AnalyticsHolder
import androidx.compose.ui.input.pointer.p_2
import androidx.constraintlayout.compose.a_2
import appstate.AppContextHolder
import bundles.BundleUtils
import com.android.now.shortdrama.data.repository.drama.ErrorLogLambda
import com.android.now.shortdrama.data.repository.drama.ResponseLogLambda3
import com.android.now.tellato.application.BackgroundScope
import com.android.now.tellato.data.repository.network.ApiClient
import com.android.now.tellato.data.repository.network.ApiResponse
import com.android.now.tellato.data.repository.network.DramaListBody
import crash.CrashReporter
import errors.ApiException
import app.reward.LogFormatter
import http.Call
import http.Callback
import http.HttpResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * One instance serves one request; source prefixes every log message and fills the error_source
 * and source report fields.
 */
class RankListCallback(
    private val source: String,
    private val continuation: CancellableContinuation<ApiResponse<DramaListBody>>,
    private val apiClient: ApiClient
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        val errorMessage = "${LogFormatter.concat(source, ":: 网络请求失败")}"
        CrashReporter.recordException(
            e, hashMapOf(
                "name" to "$source onFailure", p_2.r("network")
            )
        )
        // The error log lambda runs on BackgroundScope, so the callback thread goes on to report
        // and finish the continuation without waiting for it.
        BackgroundScope.scope.launch {
            ErrorLogLambda(source, e)()
        }
        val bundle = BundleUtils.bundleOf(
            "error_message" to e.message?.let { a_2.Q(it) }.toString(),
            "error_source" to source,
            "from_source" to "/api/v1/rank/list",
            "error_type" to e.javaClass.simpleName,
            p_2.r("network_type")
        )
        CrashReporter.recordEvent(
            bundle, "rewards_net_error"
        )
        val logger = AppLogger.logger
        logger.tag("s_Aws")
        logger.error(e) { errorMessage }
        // The code -1 marks a failure with no HTTP status, as no response was received.
        p_2.z(ApiException(errorMessage, -1), continuation)
    }

    override fun onResponse(call: Call, response: HttpResponse) {
        // A null result means handleResponse already finished the continuation or handed it to
        // p_2.z, so nothing further is reported; only an exception that escaped its outer try
        // reaches the block below.
        val exception = handleResponse(response)
        if (exception != null) {
            CrashReporter.recordException(
                exception, hashMapOf(
                    "name" to "$source Exception"
                )
            )
            val bundle = BundleUtils.bundleOf(
                "error_message" to exception.message?.let { a_2.Q(it) }.toString(),
                "error_source" to source,
                "from_source" to "/api/v1/rank/list",
                "error_type" to a_2.Q(exception.javaClass.simpleName).toString(),
                p_2.r("network_type")
            )
            CrashReporter.recordEvent(
                bundle, "rewards_net_error"
            )
            val errorMessage = LogFormatter.concatWithDetail(
                source, ":: 处理响应时发生异常: ", exception.message
            )
            val logger = AppLogger.logger
            logger.tag("s_Aws")
            logger.error(exception) { errorMessage }
            p_2.z(ApiException(errorMessage, -1), continuation)
        }
    }

    /**
     * Resumes the continuation from the response; returns the exception raised on the way,
     * or null when the continuation has already been resumed.
     */
    private fun handleResponse(response: HttpResponse): Exception? {
        // The outer try catches anything thrown outside the inner parse block, such as an error
        // while reading the body, and returns it instead of throwing from the callback.
        try {
            val logger = AppLogger.logger
            logger.tag("s_Aws")
            logger.debug { "$source:: $response" }
            val body = response.body
            val code = response.code
            // The body is read once here, and that single string is reused for logging, parsing
            // and failure reporting.
            val jsonResponse = body?.string()
            logger.tag("s_Aws")
            logger.info { "响应内容: $jsonResponse" }
            if (response.isSuccessful) {
                // A null or empty body in the success branch is treated as an error with code -1
                // and resumed directly, followed by return null so that onResponse does not report
                // it again.
                if (jsonResponse.isNullOrEmpty()) {
                    val errorMessage = "$source:: 响应体为空"
                    logger.tag("s_Aws")
                    logger.debug { errorMessage }
                    continuation.resumeWithException(ApiException(errorMessage, -1))
                    return null
                }
                val apiResponse = try {
                    // Throwing inside the inner try sends an invalid payload to the same catch as
                    // a decoding error, so both produce one "反序列化失败" message.
                    if (!apiClient.isValid(jsonResponse)) throw ApiException(
                        "$source:: JSON格式无效", -1
                    )

                    val parsed = ApiClient.jsonFormat.decodeFromString(
                        ApiResponse.serializer(DramaListBody.serializer()), jsonResponse
                    )
                    logger.tag("s_Aws")
                    logger.info { "$parsed" }
                    logger.tag("s_Aws")
                    logger.info {
                        "$source:: 响应解析成功"
                    }
                    parsed
                } catch (e: Exception) {
                    val errorMessage = "$source:: 反序列化失败: ${e.message}"
                    logger.tag("s_Aws")
                    logger.error(e) { errorMessage }
                    // Handed to p_2.z here, and null is returned, so onResponse adds no second
                    // report.
                    p_2.z(ApiException(errorMessage, -1), continuation)
                    return null
                }
                // The success event is logged before the resume, so it is recorded even if
                // resuming throws.
                val bundle = BundleUtils.bundleOf(
                    "source" to source,
                    "from_source" to "/api/v1/rank/list",
                    "network_type" to AppContextHolder.context().networkType()
                )
                logger.tag("s_EventAgent")
                logger.verbose { "aws_net_success: $bundle" }
                AnalyticsHolder.getInstance().tracker.logEvent("aws_net_success", bundle)
                continuation.resume(apiResponse)
            } else {
                // The HTTP status becomes the exception code; for example a 404 response with body
                // "x" resumes with ApiException carrying code 404 and a message ending in "404 x".
                val httpErrorMessage =
                    "$source:: HTTP请求失败，状态码: $code $jsonResponse"
                val bundle = BundleUtils.bundleOf(
                    "from_source" to "/api/v1/rank/list",
                    "error_message" to jsonResponse?.let { a_2.Q(it) }.toString(),
                    "error_source" to source,
                    "error_type" to "code:$code",
                    "network_type" to AppContextHolder.context().networkType()
                )
                logger.tag("s_EventAgent")
                logger.verbose { "rewards_net_fail: $bundle" }
                AnalyticsHolder.getInstance().tracker.logEvent("rewards_net_fail", bundle)
                BackgroundScope.scope.launch {
                    // The already-read body text is passed along, so the report gets the same
                    // content that was logged.
                    ResponseLogLambda3(source, response, jsonResponse.toString())()
                }
                logger.tag("s_Aws")
                logger.debug { httpErrorMessage }
                // Resuming here is the last step of the branch, so nothing after it can throw and
                // trigger a second report.
                continuation.resumeWithException(ApiException(httpErrorMessage, code))
            }
            // Reached only after one of the branches above has already finished the continuation.
            return null
        } catch (e: Exception) {
            return e
        }
    }
}
