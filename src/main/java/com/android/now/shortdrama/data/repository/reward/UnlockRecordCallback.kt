/*
 * Turns the OkHttp callback for the unlocked-records request into a result for a suspended
 * coroutine. OkHttp calls exactly one of onFailure or onResponse per call, and each path ends by
 * resuming the shared continuation once: either with the decoded ApiResponse list or with an
 * ApiException. Transport errors, non-2xx statuses, empty bodies and parse errors each take their
 * own branch. Each branch logs, reports to the crash reporter and sends analytics events tagged
 * with the endpoint path and current network type before resuming. A server status is carried as
 * the exception code, and every locally detected failure uses -1.
 */
package com.android.now.shortdrama.data.repository.reward

import bundles.bundleOfPairs
import com.android.now.shortdrama.application.BackgroundScope
import com.android.now.shortdrama.data.model.UnlockRecord
import com.android.now.shortdrama.data.repository.network.ApiClient
import com.android.now.shortdrama.data.repository.network.ApiResponse
import com.android.now.shortdrama.utils.AppLogUtils
import app.settings.CrashReporter
import errors.ApiException
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import logging.logger
import netinfo.NetworkManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import textutil.concatIntWithStrings

/** Resumes [continuation] with the unlock records parsed from the response, or with an [ApiException]. */
class UnlockRecordCallback(
    val continuation: CancellableContinuation<ApiResponse<List<UnlockRecord>>>,
    val networkClient: ApiClient
) : Callback {

    /**
     * Runs when no HTTP response arrived at all, so there is no status to report, and the
     * continuation fails with code -1.
     */
    override fun onFailure(call: Call, e: IOException) {
        CrashReporter.recordExceptionWithExtras(
            e,
            hashMapOf(
                "name" to "getAllOnlineUnlockRecord onFailure",
                "network" to NetworkManager.getInstance().getNetworkType()
            )
        )
        // The report is launched on BackgroundScope so this callback does not wait for it, and it
        // may still be running after the continuation resumes.
        BackgroundScope.launch {
            AppLogUtils.reportHttpCalc("getAllOnlineUnlockRecord", e.message.toString(), e.javaClass.simpleName)
        }

        CrashReporter.logEvent(
            bundleOfPairs(
                "error_message" to e.message?.let { androidx.constraintlayout.compose.a_2.Q(it) }.toString(),
                "error_source" to "getAllOnlineUnlockRecord",
                "from_source" to "/api/v1/drama/unlocked_list",
                "error_type" to e.javaClass.simpleName,
                "network_type" to NetworkManager.getInstance().getNetworkType()
            ),
            "rewards_net_error"
        )

        val apiException =
            ApiException("getAllOnlineUnlockRecord:: 网络请求失败", -1)
        // setModule comes before every log call, so each message takes its module from the line
        // just above it rather than from whatever was set last.
        logger.setModule("s_Aws")
        logger.error(e) { "getAllOnlineUnlockRecord:: 网络请求失败" }
        // The awaiting coroutine receives apiException; the IOException itself appears only in the
        // logs and reports above.
        continuation.resumeWith(Result.failure(apiException))
    }

    override fun onResponse(call: Call, response: Response) {
        // A single try wraps the whole handler, so any unexpected exception ends in the outer
        // catch; a parse failure is delivered by the parse step itself.
        try {
            logger.setModule("s_Aws")
            logger.warn { response.toString() }

            val responseBody = response.body
            val statusCode = response.code
            // The body can be read only once, so it is kept as a string and reused for logging,
            // error messages and parsing; a missing body gives null.
            val responseBodyString = responseBody?.string()

            logger.setModule("s_Aws")
            logger.debug { responseBodyString.toString() }

            // A non-2xx status fails with that status as the code; for example, a 404 with body
            // {"msg":"x"} gives code 404 and a message ending in "404 {"msg":"x"}". The return
            // skips parsing.
            if (!response.isSuccessful) {
                val logMsg =
                    "getAllOnlineUnlockRecord:: HTTP请求失败，状态码: $statusCode $responseBodyString"
                val bundle =
                    bundleOfPairs(
                        "from_source" to "/api/v1/drama/unlocked_list",
                        "error_message" to responseBodyString?.let { androidx.constraintlayout.compose.a_2.Q(it) }.toString(),
                        "error_source" to "getAllOnlineUnlockRecord",
                        "error_type" to "code:$statusCode",
                        "network_type" to NetworkManager.getInstance().getNetworkType()
                    )
                logger.setModule("s_EventAgent")
                logger.info { "rewards_net_fail: $bundle" }
                vf.a_2.a().a.zzh("rewards_net_fail", bundle)

                BackgroundScope.launch {
                    AppLogUtils.reportHttpCalc(
                        "getAllOnlineUnlockRecord",
                        concatIntWithStrings(response.code, "[", "]", responseBodyString),
                        response.code.toString()
                    )
                }

                logger.setModule("s_Aws")
                logger.warn { logMsg }
                continuation.resumeWith(Result.failure(ApiException(logMsg, statusCode)))
                return
            }

            // A 2xx response with a null or empty body is treated as a failure with code -1, not
            // as an empty list.
            if (responseBodyString.isNullOrEmpty()) {
                val logMsg = "getAllOnlineUnlockRecord:: 响应体为空"
                logger.setModule("s_Aws")
                logger.warn { logMsg }
                continuation.resumeWith(Result.failure(ApiException(logMsg, -1)))
                return
            }

            // Rejection by isValidJson and any decoding error both reach the inner catch, which
            // resumes the continuation with its own message and code -1 and returns.
            val listSan = try {
                if (!networkClient.isValidJson(responseBodyString)) {
                    throw ApiException("getAllOnlineUnlockRecord:: JSON格式无效", -1)
                }

                // Decodes the full ApiResponse envelope around the UnlockRecord list, and that
                // envelope is what the caller receives.
                val decoded = ApiClient.json.decodeFromString(
                    ApiResponse.serializer(
                        ListSerializer(UnlockRecord.serializer())
                    ),
                    responseBodyString
                )
                logger.setModule("s_Aws")
                logger.debug { decoded.toString() }
                logger.setModule("s_Aws")
                logger.debug { "request succeeded" }
                decoded
            } catch (e: Exception) {
                val logMsg = "getAllOnlineUnlockRecord:: 反序列化失败: ${e.message}"
                logger.setModule("s_Aws")
                logger.error(e) { logMsg }
                continuation.resumeWith(Result.failure(ApiException(logMsg, -1)))
                return
            }

            val bundle =
                bundleOfPairs(
                    "source" to "getAllOnlineUnlockRecord",
                    "from_source" to "/api/v1/drama/unlocked_list",
                    "network_type" to NetworkManager.getInstance().getNetworkType()
                )

            logger.setModule("s_EventAgent")
            logger.info { "aws_net_success: $bundle" }
            vf.a_2.a().a.zzh("aws_net_success", bundle)

            // Resumes only after the success event has been sent, so the event is never skipped on
            // the success path.
            continuation.resume(listSan)
        } catch (e: Exception) {
            CrashReporter.recordExceptionWithExtras(
                e, hashMapOf("name" to "getAllOnlineUnlockRecord Exception")
            )

            CrashReporter.logEvent(
                bundleOfPairs(
                    "error_message" to e.message?.let { androidx.constraintlayout.compose.a_2.Q(it) }.toString(),
                    "error_source" to "getAllOnlineUnlockRecord",
                    "from_source" to "/api/v1/drama/unlocked_list",
                    "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                    "network_type" to NetworkManager.getInstance().getNetworkType()
                ),
                "rewards_net_error"
            )

            val logMsg = "getAllOnlineUnlockRecord:: 处理响应时发生异常: ${e.message}"
            logger.setModule("s_Aws")
            logger.error(e) { logMsg }

            // The code is -1 here whatever the HTTP status was, since this path covers both 2xx
            // content errors and unexpected exceptions.
            continuation.resumeWith(Result.failure(ApiException(logMsg, -1)))
        }
    }
}
