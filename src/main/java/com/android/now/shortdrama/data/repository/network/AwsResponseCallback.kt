/*
 * Only transport and decoding errors throw: a refused or empty answer resumes normally, so callers
 * must check the code it carries.
 */
package com.android.now.shortdrama.data.repository.network

import errors.ApiException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes the user-init request once: with the decoded answer, with the HTTP code when the server
 * refused, or with an ApiException when the call or the decoding failed.
 */
class AwsResponseCallback(
    val continuation: CancellableContinuation<ApiResponse<DramaUserIdData>>,
    val client: ApiClient,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        "s_Aws".e(e, "getDramaUserId:: 网络请求失败")
        // A transport failure has no HTTP status, so it carries code -1.
        continuation.resumeWithException(ApiException("getDramaUserId:: 网络请求失败: ${e.message}", -1))
    }

    override fun onResponse(call: Call, response: Response) {
        // Reads the body once and closes the response; the code and success status stay readable
        // afterwards.
        val body = response.use { it.body?.string() }
        "s_Aws".d("getDramaUserId 响应: ${response.code} $body")
        if (!response.isSuccessful || body.isNullOrEmpty()) {
            // A 500 with body "busy" resumes as ApiResponse(code = 500, message = "busy"); a 200
            // with no body does the same with code 200.
            continuation.resume(ApiResponse(code = response.code, message = body))
            return
        }
        try {
            // An invalid body throws into the catch below and ends with code -1.
            if (!client.isValidJson(body)) throw ApiException("getDramaUserId:: JSON格式无效", -1)
            continuation.resume(ApiClient.json.decodeFromString(ApiResponse.serializer(DramaUserIdData.serializer()), body))
        } catch (e: Exception) {
            "s_Aws".e(e, "getDramaUserId:: 反序列化失败")
            continuation.resumeWithException(ApiException("getDramaUserId:: 反序列化失败: ${e.message}", -1))
        }
    }
}
