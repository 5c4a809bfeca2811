/*
 * Completes a suspended drama-list request from an OkHttp callback by resuming the
 * CancellableContinuation with either a decoded ApiResponse<DramaListBody> or an ApiException2.
 * Transport failures arrive in onFailure. onResponse reads the body, checks the HTTP status,
 * validates and decodes the JSON, and passes on the result. Every path also records crash reports,
 * analytics events or tagged AnalyticsHub logs carrying source, so the request's caller can be
 * told apart. AnalyticsHub.setTag is called right before each AnalyticsHub log call, so every log
 * entry gets the tag meant for it.
 */
package com.android.now.tellato.data.repository.drama

import analytics.AnalyticsHolder
import androidx.constraintlayout.compose.a_2
import bundles.BundleUtils
import com.android.now.shortdrama.data.repository.drama.ErrorLogLambda
import com.android.now.shortdrama.data.repository.drama.ResponseLogLambda3
import com.android.now.tellato.application.BackgroundScope
import com.android.now.tellato.data.local.preferences.ResponseLogSupplier
import com.android.now.tellato.data.repository.network.ApiClient
import com.android.now.tellato.data.repository.network.ApiResponse
import com.android.now.tellato.data.repository.network.DramaListBody
import com.android.now.tellato.ui.screens.recommend.AnalyticsEvent
import crash.CrashReporter
import errors.ApiException2
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import logging.AnalyticsHub
import netstate.AppContextHolder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * source starts every error message and fills the source fields in logs. networkClient is used
 * only for its JSON validity check, while decoding goes through the shared ApiClient.json.
 */
class DramaListCallback(
    val source: String,
    val continuation: CancellableContinuation<ApiResponse<DramaListBody>>,
    val networkClient: ApiClient
) : Callback {
    /**
     * Handles a failure with no HTTP response. There is no status code, so the continuation is
     * failed with code -1.
     */
    override fun onFailure(call: Call, e: IOException) {
        val errorMessage = "$source:: 网络请求失败"
        
        CrashReporter.recordException(
            e,
            hashMapOf(
                "name" to "$source onFailure",
                "network" to AppContextHolder.get().networkType()
            ))
        // The error log runs as its own coroutine in the background scope, so the continuation
        // below is resumed without waiting for it.
        BackgroundScope.scope.launch {
            ErrorLogLambda(source, e)()
        }
        CrashReporter.logEvent(
            BundleUtils.toBundle(
                "error_message" to e.message?.let { a_2.Q(it) }.toString(),
                
                "error_source" to source,
                "from_source" to "/api/v1/drama/list",
                "error_type" to e::class.java.simpleName,
                "network_type" to AppContextHolder.get().networkType()),"rewards_net_error")
        AnalyticsHub.setTag("s_Aws")
        AnalyticsHub.logError(e, ResponseLogSupplier(errorMessage, 11))
        continuation.resumeWithException(
            ApiException2(errorMessage, -1)
        )
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            AnalyticsHub.setTag("s_Aws")
            AnalyticsHub.logResult(CheckShowWindowContinuation(response, 0, source)
            )
            
            // An OkHttp body can be read only once, so it is read here and the same string is
            // reused for logging, parsing and error messages.
            val responseBody = response.body?.string()
            AnalyticsHub.setTag("s_Aws")
            AnalyticsHub.log(ResponseLogSupplier(responseBody, 12))
            
            if (response.isSuccessful) {
                if (!responseBody.isNullOrEmpty()) {
                    // Any exception in this block, including the ApiException2 thrown for invalid
                    // JSON, is caught below and rewrapped as a deserialization error. Callers
                    // therefore see one message shape for both cases.
                    val apiResponse = try {
                        if (!networkClient.isValidJson(responseBody)) {
                            throw ApiException2("$source:: JSON格式无效", -1)
                        }
                        
                        val parsed = ApiClient.json.decodeFromString<ApiResponse<DramaListBody>>(
                            responseBody
                        )
                        AnalyticsHub. 
                            setTag("s_Aws")
                        
                        AnalyticsHub.log(ClaimDailyRewardContinuation(parsed, 1))
                        AnalyticsHub.setTag("s_Aws")
                        AnalyticsHub.log(ResponseLogSupplier(source, 15))
                        parsed
                    } catch (e: Exception) {
                        val deserializeError = "$source:: 反序列化失败: ${e.message}"
                        AnalyticsHub.setTag("s_Aws")
                        AnalyticsHub.logError(e, ResponseLogSupplier(deserializeError, 9))
                        
                        continuation.resumeWithException(ApiException2(deserializeError, -1))
                        // Returning here stops the success events and the success resume from
                        // running after the continuation has already been failed.
                        return
                    }
                    // Success events carry only source, endpoint and network type, never the body.
                    val eventParams = BundleUtils.toBundle(
                        "source" to source,
                        "from_source" to "/api/v1/drama/list",
                        "network_type" to AppContextHolder.get().networkType()
                    )
                    
                    AnalyticsHub.setTag("s_EventAgent")
                    AnalyticsHub.logEvent(AnalyticsEvent("aws_net_success", eventParams, 1))
                    AnalyticsHolder.get().dataLogger.zzh("aws_net_success", eventParams)
                    
                    continuation.resumeWith(Result.success(apiResponse))
                } else {
                    // A successful status with a null or empty body still counts as a failure,
                    // with code -1.
                    val noBodyError = "$source:: 响应体为空"
                    AnalyticsHub.setTag("s_Aws")
                    AnalyticsHub.logResult(ResponseLogSupplier(noBodyError, 14))
                    
                    continuation.resumeWith(Result.failure(ApiException2(noBodyError, -1)))
                }
            } else {
                // For a status outside 2xx, the HTTP code becomes the exception code, so a 404
                // resumes with ApiException2(..., 404), and the raw body is appended to the
                // message.
                val httpError = "$source:: HTTP请求失败，状态码: ${response.code} $responseBody"
                val errorParams = BundleUtils.toBundle(
                    
                    "from_source" to "/api/v1/drama/list",
                    "error_message" to responseBody?.let { a_2.Q(it) }.toString(),
                    "error_source" to source,
                    "error_type" to "code:${response.code}",
                    "network_type" to AppContextHolder.get().networkType()
                )
                AnalyticsHub. 
                    setTag("s_EventAgent")
                AnalyticsHub.logEvent(AnalyticsEvent("rewards_net_fail", errorParams, 1))
                AnalyticsHolder.get().dataLogger.zzh( 
                    "rewards_net_fail",
                    errorParams
                )
                
                BackgroundScope.scope.launch {
                    // When the body was null, responseBody.toString() passes the text "null".
                    ResponseLogLambda3(source, response, responseBody.toString())()
                }
                AnalyticsHub.setTag("s_Aws")
                AnalyticsHub.logResult(ResponseLogSupplier(httpError, 13))
                
                continuation.resumeWith(Result.failure(ApiException2(httpError, response.code)))
            }
        } catch (e: Exception) {
            
            // Catches anything thrown while handling the response, such as an IOException while
            // reading the body, and fails the continuation with code -1.
            CrashReporter.recordException(
                e,
                hashMapOf(
                    "name" to "$source Exception"
                ))
            CrashReporter.logEvent(
                BundleUtils.toBundle(
                    "error_message" to e.message?.let { a_2.Q(it) }.toString(),
                    "error_source" to source,
                        "from_source" to "/api/v1/drama/list",
                    "error_type" to a_2.Q(e.javaClass.simpleName).toString(),
                    "network_type" to AppContextHolder.get().networkType()
                ),
                "rewards_net_error"
            )
            val exceptionError = "$source:: 处理响应时发生异常: ${e.message}"
            AnalyticsHub.setTag("s_Aws")
            AnalyticsHub.logError(e, ResponseLogSupplier(exceptionError, 10))
            continuation.resumeWithException(ApiException2(exceptionError, -1))
        }
    }
}
