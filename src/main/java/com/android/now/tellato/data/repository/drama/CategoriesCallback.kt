/*
 * Bridges an OkHttp callback for the category list request into a suspended coroutine, so every
 * outcome ends by resuming the shared continuation exactly once, with either a decoded
 * ApiResponse<CategoryListBody> or an ApiException. Transport failures go through onFailure, which
 * reports to CrashReporter, launches a background log upload and resumes with code -1. onResponse
 * reads the body text once and reuses it for logging, decoding and error reports. A true success
 * flag with non-empty, valid JSON is the only path that decodes the body, records
 * "aws_net_success" and resumes with a value; every other path resumes with an exception.
 */
package com.android.now.tellato.data.repository.drama

import analytics.AnalyticsHolder
import androidx.constraintlayout.compose.a_2
import androidx.core.os.bundleOf
import com.android.now.tellato.application.BackgroundScope
import com.android.now.tellato.data.repository.network.ApiClient
import com.android.now.tellato.data.repository.network.ApiResponse
import com.android.now.tellato.data.repository.network.CategoryListBody
import di.AppContextHolder
import exceptions.ApiException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import logging.Loggers
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.settings.CrashReporter
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Holds the continuation of the suspended caller and the ApiClient, which is used only for its
 * JSON check.
 */
class CategoriesCallback(
        private val continuation: CancellableContinuation<ApiResponse<CategoryListBody>>,
        private val networkService: ApiClient
) : Callback {
    /**
     * Runs when the call never produced a response, so there is no body or status to report, only
     * the IOException.
     */
    override fun onFailure(call: Call, e: IOException) {
        CrashReporter.recordExceptionWithExtras(
                e,
                hashMapOf(
                        "name" to "getCategories onFailure",
                        "network" to AppContextHolder.getManager().networkType()
                )
        )

        // 异步上报HTTP失败日志
        BackgroundScope.scope.launch(block = failureLogLambda2("getCategories", e))

        // If the exception has no message, the safe call yields null and toString() turns it into
        // the text "null", so error_message is never absent.
        CrashReporter.logEvent(
                bundleOf(
                        "error_message" to e.message?.let { a_2.Q(it) }.toString(),
                        "error_source" to "getCategories",
                        "from_source" to "/api/v1/category/list",
                        "error_type" to e::class.java.simpleName,
                        "network_type" to AppContextHolder.getManager().networkType()
                ),
                "rewards_net_error"
        )

        val logger = Loggers.main
        logger.tag("s_Aws")
        logger.error(e) { "getCategories:: 网络请求失败" }
        // Code -1 marks failures that carry no HTTP result, unlike the non-success branch, which
        // passes responseLength.
        continuation.resumeWithException(
                ApiException(
                        "getCategories:: 网络请求失败",
                        -1
                )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val logger = Loggers.main
            logger.tag("s_Aws")
            logger.warn { "getCategories:: response: $response" }
            // The body text is read once here and kept in responseBody, because every later branch
            // logs or reports that same text.
            val responseBody = response.body?.string()
            val responseLength = response.code

            logger.tag("s_Aws")
            logger.debug { responseBody.toString() }
            val isSuccessful = response.isSuccessful

            if (isSuccessful) {
                // Even when the success flag is true, a null or empty body resumes with an error
                // rather than decoding.
                if (responseBody != null && responseBody.isNotEmpty()) {
                    val result = try {
                        // 验证JSON格式
                        if (networkService.isValidJson(responseBody)) {
                            val decoded = ApiClient.json.decodeFromString(
                                    ApiResponse.serializer(CategoryListBody.serializer()),
                                    responseBody
                            )
                            logger.tag("s_Aws")
                            logger.debug { "getCategories:: result: $decoded" }
                            logger.tag("s_Aws")
                            logger.debug { "getCategories:: success" }
                            decoded
                        } else {
                            // This throw is caught by the catch just below, so the JSON-check
                            // failure is reported as a decoding failure.
                            throw ApiException(
                                    "getCategories:: JSON格式无效",
                                    -1
                            )
                        }
                    } catch (e: Exception) {
                        val errorMsg = "getCategories:: 反序列化失败: ${e.message}"
                        val errorLogger = Loggers.main
                        errorLogger.tag("s_Aws")
                        errorLogger.error(e) { errorMsg }
                        // Resumes the caller directly, so invalid JSON ends as
                        // "getCategories:: 反序列化失败: getCategories:: JSON格式无效" with code -1.
                        continuation.resumeWithException(
                                ApiException(
                                        errorMsg,
                                        -1
                                )
                        )
                        return
                    }

                    // 记录网络请求成功埋点
                    val bundle = bundleOf(
                            "source" to "getCategories",
                            "from_source" to "/api/v1/category/list",
                            "network_type" to AppContextHolder.getManager().networkType()
                    )
                    logger.tag("s_EventAgent")
                    logger.info { "aws_net_success $bundle" }
                    // The success event is sent only after decoding succeeds and before the caller
                    // resumes.
                    AnalyticsHolder.get().tracker.zzh("aws_net_success", bundle)

                    continuation.resume(result)
                } else {
                    // This path sends no analytics event and uses code -1.
                    val errorMsg = "getCategories:: 响应体为空"
                    logger.tag("s_Aws")
                    logger.warn { errorMsg }
                    continuation.resumeWithException(
                            ApiException(
                                    errorMsg,
                                    -1
                            )
                    )
                }
            } else {
                // responseLength is used both in this message and as the ApiException code, so a
                // value of 500 gives error_type "code:500" and an exception code of 500.
                val errorMsg =
                        "getCategories:: HTTP请求失败，状态码: $responseLength $responseBody"

                // 记录网络请求失败埋点
                val bundle = bundleOf(
                        "from_source" to "/api/v1/category/list",
                        "error_message" to responseBody?.let { a_2.Q(it) }.toString(),
                        "error_source" to "getCategories",
                        "error_type" to "code:$responseLength",
                        "network_type" to AppContextHolder.getManager().networkType()
                )
                logger.tag("s_EventAgent")
                logger.info { "rewards_net_fail $bundle" }
                AnalyticsHolder.get().tracker.zzh("rewards_net_fail", bundle)

                // 异步上报HTTP错误日志
                BackgroundScope.scope
                        .launch(block = responseLogLambda("getCategories", response, responseBody))

                // The background log upload is only launched, not awaited, so the continuation
                // resumes without waiting for it.
                logger.tag("s_Aws")
                logger.warn { errorMsg }
                continuation.resumeWithException(
                        ApiException(
                                errorMsg,
                                responseLength
                        )
                )
            }
        } catch (e: Exception) {
            // Catches anything thrown while reading or tracking, so the continuation is still
            // resumed; a decoding failure is resumed by its own catch above.
            CrashReporter.recordExceptionWithExtras(
                    e,
                    hashMapOf("name" to "getCategories Exception")
            )
            // Unlike onFailure, this event also passes the exception class name through a_2.Q.
            CrashReporter.logEvent(
                    bundleOf(
                            "error_message" to e.message?.let { a_2.Q(it) }.toString(),
                            "error_source" to "getCategories",
                            "from_source" to "/api/v1/category/list",
                            "error_type" to a_2.Q(e::class.java.simpleName).toString(),
                            "network_type" to AppContextHolder.getManager().networkType()
                    ),
                    "rewards_net_error"
            )
            // The wrapped message keeps the inner message, so nested failures show both prefixes.
            val errorMsg = "getCategories:: 处理响应时发生异常: ${e.message}"
            val logger = Loggers.main
            logger.tag("s_Aws")
            logger.error(e) { errorMsg }
            continuation.resumeWithException(
                    ApiException(
                            errorMsg,
                            -1
                    )
            )
        }
    }
}
