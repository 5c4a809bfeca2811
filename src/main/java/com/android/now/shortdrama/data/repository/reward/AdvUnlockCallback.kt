/*
 * OkHttp callback that ends the suspended ad-unlock request, reporting each outcome to crash
 * reporting, logs or analytics before resuming. Unlike the user-init callback, a non-2xx answer is
 * an exception rather than a normal result, and success is reported only after the body has
 * decoded.
 */
package com.android.now.shortdrama.data.repository.reward

import androidx.core.os.bundleOf
import analytics.AnalyticsHolder
import app.settings.CrashReporter
import com.android.now.shortdrama.data.repository.network.ApiClient
import com.android.now.shortdrama.data.repository.network.ApiResponse
import com.android.now.tellato.core.manager.NetworkManager
import com.android.now.tellato.data.repository.reward.OperationFailureLogger2
import com.android.now.tellato.data.repository.reward.ResponseBodyLogger2
import errors.ApiException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import logging.AppLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes the ad-unlock request once: with the decoded answer, or with an ApiException that
 * carries the HTTP status, or -1 when no usable answer came back. Failures are reported like the
 * other reward requests.
 */
class AdvUnlockCallback(
    private val continuation: CancellableContinuation<ApiResponse<String?>>,
    private val client: ApiClient,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Transport failures record the network type along with the exception.
        CrashReporter.recordException(e, hashMapOf("name" to "advUnlockDrama onFailure", "network" to NetworkManager.getInstance().networkType()))
        OperationFailureLogger2.log("advUnlockDrama", e)
        // Every log in this class sets the tag right before it logs.
        AppLogger.setTag("s_Aws")
        AppLogger.error(e) { "advUnlockDrama:: 网络请求失败" }
        continuation.resumeWithException(ApiException("advUnlockDrama:: 网络请求失败", -1))
    }

    override fun onResponse(call: Call, response: Response) {
        // Reads the body once and closes the response; the body is null when there is none.
        val body = response.use { it.body?.string() }
        AppLogger.setTag("s_Aws")
        AppLogger.debug { "advUnlockDrama:: response: $response $body" }
        if (!response.isSuccessful) {
            ResponseBodyLogger2.log("advUnlockDrama", response, body)
            // The bundle carries the HTTP code as text, so a 403 gives "code:403".
            val bundle = bundleOf(
                "from_source" to "/api/v1/drama/adv_unlock",
                "error_source" to "advUnlockDrama",
                "error_type" to "code:${response.code}",
                "network_type" to NetworkManager.getInstance().networkType(),
            )
            AnalyticsHolder.getInstance().analytics.zzh("rewards_net_fail", bundle)
            // Here the exception code is the HTTP status, so callers can tell it apart from the -1
            // of transport and parse failures.
            continuation.resumeWithException(ApiException("advUnlockDrama:: HTTP请求失败，状态码: ${response.code} $body", response.code))
            return
        }
        try {
            // A 2xx with an empty or non-JSON body is thrown into the catch below and ends with
            // code -1.
            if (body.isNullOrEmpty() || !client.isValidJson(body)) throw ApiException("advUnlockDrama:: JSON格式无效", -1)
            // The data is a nullable string, so a JSON null data field still decodes.
            val parsed = ApiClient.json.decodeFromString(ApiResponse.serializer(String.serializer().nullable), body)
            val bundle = bundleOf(
                "source" to "advUnlockDrama",
                "from_source" to "/api/v1/drama/adv_unlock",
                "network_type" to NetworkManager.getInstance().networkType(),
            )
            // Sent after decoding, so a body that fails to parse never counts as a success.
            AnalyticsHolder.getInstance().analytics.zzh("aws_net_success", bundle)
            continuation.resume(parsed)
        } catch (e: Exception) {
            // This crash report carries no network type, unlike the transport failure.
            CrashReporter.recordException(e, hashMapOf("name" to "advUnlockDrama Exception"))
            AppLogger.setTag("s_Aws")
            AppLogger.error(e) { "advUnlockDrama:: 处理响应时发生异常" }
            continuation.resumeWithException(ApiException("advUnlockDrama:: 处理响应时发生异常: ${e.message}", -1))
        }
    }
}
