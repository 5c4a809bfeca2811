/*
 * Exposes the reward and unlock endpoints as suspend functions, each returning once one
 * asynchronous HTTP call finishes. Every method makes sure the user id is set, builds a JSON body
 * with the device store and nests it under app_name and data. It then signs the body with the API
 * client's signer and posts it through OkHttp, traced by Firebase Performance. A method-specific
 * callback holds the coroutine continuation and resumes it. Setup failures are reported and resume
 * the coroutine with an ApiException of code -1, and every exception is logged and rethrown to the
 * caller.
 */
package com.android.now.shortdrama.data.repository.reward

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.amazonaws.http.HttpMethodName
import com.amazonaws.util.StringInputStream
import com.android.now.shortdrama.data.model.RewardResult
import com.android.now.shortdrama.data.repository.network.ApiResponse
import com.android.now.shortdrama.data.repository.network.CoinResponseData
import com.android.now.shortdrama.data.repository.network.UserInitRepository
import com.android.now.shortdrama.data.repository.reward.AdvUnlockCallback
import com.android.now.shortdrama.data.repository.reward.CheckInCallback
import com.android.now.shortdrama.data.repository.reward.CoinSyncCallback
import com.android.now.shortdrama.data.repository.reward.UnlockDramaCallback
import com.android.now.shortdrama.data.repository.reward.UnlockRecordCallback
import com.android.now.shortdrama.data.repository.reward.UpdateCoinCallback
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import connectivity.NetworkMonitor
import errors.ApiException
import logging.Logger
import app.reward.RewardRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import reporting.CrashReporter

/**
 * Keeps no mutable state of its own; all six methods share the manager and the two references
 * below, so each call is independent of the others.
 */
class RewardRepository(private val commonManager: UserInitRepository) {
    /**
     * Read once at construction; every request afterwards uses this same client's signer and
     * okHttpClient.
     */
    private val apiService = commonManager.apiClient
    /**
     * Device store used as the body builder: buildRequestBody for a map or null, plus dedicated
     * unlockDrama and advUnlockDrama builders.
     */
    private val requestBuilder = commonManager.getDeviceStore()



    /**
     * 获取所有解锁记录
     */
    suspend fun getAllOnlineUnlockRecord(): List<DramaUnlockData>? {
        // Returns the server's unlock list only when the code is 200 and data is non-null; a 200
        // with null data, or any other code, yields null. Transport and setup failures are not
        // turned into null: they arrive as exceptions and are rethrown after logging.
        Logger.tag("s_Reward")
        Logger.info { "getAllOnlineUnlockRecord start" }
        try {
            // Runs before any body is built; if it throws, the outer catch logs and rethrows it
            // and no request is sent.
            commonManager.ensureDramaUserId()
            Logger.tag("s_Reward")
            Logger.debug { "getAllOnlineUnlockRecord request" }
            // Null payload, so the body holds only what the device store adds by itself. Declared
            // var because the wrapping step replaces it.
            var body = requestBuilder.buildRequestBody(null)
            val client = apiService
            val path = "/api/v1/drama/unlocked_list"
            val headers = emptyMap<String, String>()
            val method = HttpMethodName.POST
            // Suspends until the continuation is resumed. Only the catch block below resumes it
            // directly; once the call is enqueued, resumption is left to UnlockRecordCallback,
            // which receives the continuation and the client. An exception resumed into it is
            // thrown from here into the outer catch.
            val response = suspendCancellableCoroutine<ApiResponse<List<DramaUnlockData>>> { continuation ->
                try {
                    Logger.tag("s_Aws")
                    Logger.debug { "getAllOnlineUnlockRecord -> $method $path" }
                    Logger.tag("s_Aws")
                    Logger.debug { "getAllOnlineUnlockRecord body: $body" }
                    if (body.isEmpty()) {
                        body = ""
                    } else if (path != "/api/v1/user/init") {
                        // Every request except user init is sent wrapped and encoded
                        val wrapper = JSONObject()
                        wrapper.put("app_name", "DramaHub")
                        // The body string is replaced by the result of d_2.r and nested under
                        // data, so the posted JSON object has just the two fields app_name and
                        // data.
                        wrapper.put("data", com.bumptech.glide.d_2.r(body))
                        body = wrapper.toString()
                        Logger.tag("s_Aws")
                        Logger.debug { "getAllOnlineUnlockRecord wrapped body: $body" }
                    } else {
                        Logger.tag("s_Aws")
                        Logger.debug { "getAllOnlineUnlockRecord body sent unwrapped" }
                    }
                    // The signer is given the final wrapped body, and the same string is posted
                    // below; any change to body has to happen before this call, or the posted
                    // content would differ from what was signed.
                    val signedRequest = client.signer.sign(
                        path, headers, method,
                        if (method == HttpMethodName.GET) null else StringInputStream(body)
                    )
                    val builder = Request.Builder()
                    // The URL is taken from the signed result, not built here from path.
                    builder.url(signedRequest.url)
                    if (method == HttpMethodName.GET) {
                        builder.get()
                    } else {
                        // Posted as application/json, matching the JSONObject wrapper produced
                        // above.
                        builder.post(body.toRequestBody("application/json".toMediaType()))
                    }
                    // Every header returned by signing is copied; the headers passed to sign are
                    // empty, so these are the only headers this code adds.
                    for ((key, value) in signedRequest.headers) {
                        builder.addHeader(key, value)
                    }
                    val request = builder.build()
                    // Analytics payload: source names the method, from_source the endpoint path,
                    // and network_type the connection type reported by NetworkMonitor at send
                    // time.
                    val bundle = bundleOf(
                        "source" to "getAllOnlineUnlockRecord",
                        "from_source" to path,
                        "network_type" to NetworkMonitor.getInstance().getNetworkType()
                    )
                    Logger.tag("s_EventAgent")
                    Logger.warn { "aws_net_start: $bundle" }
                    AnalyticsProvider.getInstance().logEvent("aws_net_start", bundle)
                    // Enqueues through Firebase Performance's OkHttp wrapper so the call is
                    // traced; it returns at once and the coroutine stays suspended until the
                    // callback acts.
                    FirebasePerfOkHttpClient.enqueue(
                        client.okHttpClient.newCall(request),
                        UnlockRecordCallback(continuation, client)
                    )
                } catch (e: Exception) {
                    // Reached only when building, signing or enqueuing throws synchronously.
                    // Reports the exception and a rewards_net_error event before failing the
                    // coroutine.
                    CrashReporter.reportException(e, hashMapOf("name" to "getAllOnlineUnlockRecord Request"))
                    val message = e.message
                    // If e.message is null the let is skipped and null.toString() puts the text
                    // "null" into error_message; otherwise the message goes through a_2.Q first.
                    // error_type is the exception's simple class name passed through a_2.Q.
                    CrashReporter.reportEvent(
                        bundleOf(
                            "error_message" to (message?.let { androidx.constraintlayout.compose.a_2.Q(it) }).toString(),
                            "error_source" to "getAllOnlineUnlockRecord",
                            "from_source" to path,
                            "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                            "network_type" to NetworkMonitor.getInstance().getNetworkType()
                        ),
                        "rewards_net_error"
                    )
                    val errorMessage = "getAllOnlineUnlockRecord:: \u521b\u5efa\u8bf7\u6c42\u65f6\u53d1\u751f\u5f02\u5e38: " + e.message
                    Logger.tag("s_Aws")
                    Logger.error(e) { errorMessage }
                    // Code -1 marks a local setup failure rather than a server reply; the
                    // exception leaves suspendCancellableCoroutine and reaches the outer catch.
                    continuation.resumeWithException(ApiException(errorMessage, -1))
                }
            }
            val data = response.data
            // Example: code 200 with an empty list returns that empty list; code 200 with data
            // null returns null, the same as any non-200 code.
            if (response.code == 200 && data != null) {
                return data
            }
            Logger.tag("s_Reward")
            Logger.warn { "getAllOnlineUnlockRecord failed: $response" }
            return null
        } catch (e: Exception) {
            // Logged under the s_Reward tag, then rethrown unchanged, so callers handle
            // ApiException and any other failure themselves.
            Logger.tag("s_Reward")
            Logger.error(e) { "getAllOnlineUnlockRecord error" }
            throw e
        }
    }

    /**
     * 同步用户积分
     */
    suspend fun syncUserCoin(): RewardResult {
        // Fetches the points balance. Any code 200 counts as success even without data, giving
        // RewardResult(true, -1); a non-200 code gives RewardResult(false, -1); exceptions
        // propagate.
        Logger.tag("s_Reward")
        Logger.info { "syncUserCoin start" }
        try {
            commonManager.ensureDramaUserId()
            Logger.tag("s_Reward")
            Logger.debug { "syncUserCoin request" }
            // Same null-payload body as the unlock list request; only path, response type and
            // callback differ.
            var body = requestBuilder.buildRequestBody(null)
            val client = apiService
            val path = "/api/v1/points/balance"
            val headers = emptyMap<String, String>()
            val method = HttpMethodName.POST
            // Typed as ApiResponse<CoinResponseData>; CoinSyncCallback must accept a continuation
            // of this type, so changing one means changing the other.
            val response = suspendCancellableCoroutine<ApiResponse<CoinResponseData>> { continuation ->
                try {
                    Logger.tag("s_Aws")
                    Logger.debug { "syncUserCoin -> $method $path" }
                    Logger.tag("s_Aws")
                    Logger.debug { "syncUserCoin body: $body" }
                    if (body.isEmpty()) {
                        body = ""
                    } else if (path != "/api/v1/user/init") {
                        // Every request except user init is sent wrapped and encoded
                        val wrapper = JSONObject()
                        wrapper.put("app_name", "DramaHub")
                        wrapper.put("data", com.bumptech.glide.d_2.r(body))
                        body = wrapper.toString()
                        Logger.tag("s_Aws")
                        Logger.debug { "syncUserCoin wrapped body: $body" }
                    } else {
                        Logger.tag("s_Aws")
                        Logger.debug { "syncUserCoin body sent unwrapped" }
                    }
                    val signedRequest = client.signer.sign(
                        path, headers, method,
                        if (method == HttpMethodName.GET) null else StringInputStream(body)
                    )
                    val builder = Request.Builder()
                    builder.url(signedRequest.url)
                    if (method == HttpMethodName.GET) {
                        builder.get()
                    } else {
                        builder.post(body.toRequestBody("application/json".toMediaType()))
                    }
                    for ((key, value) in signedRequest.headers) {
                        builder.addHeader(key, value)
                    }
                    val request = builder.build()
                    val bundle = bundleOf(
                        "source" to "syncUserCoin",
                        "from_source" to path,
                        "network_type" to NetworkMonitor.getInstance().getNetworkType()
                    )
                    Logger.tag("s_EventAgent")
                    Logger.warn { "aws_net_start: $bundle" }
                    AnalyticsProvider.getInstance().logEvent("aws_net_start", bundle)
                    // Once enqueued, CoinSyncCallback is the only code that can resume this
                    // coroutine.
                    FirebasePerfOkHttpClient.enqueue(
                        client.okHttpClient.newCall(request),
                        CoinSyncCallback(continuation, client)
                    )
                } catch (e: Exception) {
                    // Same reporting as the other methods, with the crash name and error_source
                    // set to syncUserCoin.
                    CrashReporter.reportException(e, hashMapOf("name" to "syncUserCoin Request"))
                    val message = e.message
                    CrashReporter.reportEvent(
                        bundleOf(
                            "error_message" to (message?.let { androidx.constraintlayout.compose.a_2.Q(it) }).toString(),
                            "error_source" to "syncUserCoin",
                            "from_source" to path,
                            "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                            "network_type" to NetworkMonitor.getInstance().getNetworkType()
                        ),
                        "rewards_net_error"
                    )
                    val errorMessage = "syncUserCoin:: \u521b\u5efa\u8bf7\u6c42\u65f6\u53d1\u751f\u5f02\u5e38: " + e.message
                    Logger.tag("s_Aws")
                    Logger.error(e) { errorMessage }
                    continuation.resumeWithException(ApiException(errorMessage, -1))
                }
            }
            // Example: code 200 with points 35 gives RewardResult(true, 35); code 200 with null
            // data gives RewardResult(true, -1); code 500 gives RewardResult(false, -1).
            return if (response.code == 200) {
                val info = response.data
                val coin = info?.points ?: -1
                RewardResult(true, coin)
            } else {
                Logger.tag("s_Reward")
                Logger.warn { "syncUserCoin failed: $response" }
                RewardResult(false, -1)
            }
        } catch (e: Exception) {
            Logger.tag("s_Reward")
            Logger.error(e) { "syncUserCoin error" }
            throw e
        }
    }

    /**
     * 解锁剧集
     */
    suspend fun unlockDrama(checkTag: String, point: Int, type: Int, change: Int): RewardResult {
        // Unlocks episodes of the drama named by checkTag. point, type and change are forwarded
        // unchanged as target_point, unlock_ep_type_drama_hub and unlock_ep_number; on code 200
        // the returned Int is handed back as the coin value.
        Logger.tag("s_Reward")
        Logger.info { "unlockDrama start" }
        try {
            commonManager.ensureDramaUserId()
            Logger.tag("s_Reward")
            Logger.debug { "unlockDrama request: checkTag=$checkTag point=$point type=$type" }

            // Splits checkTag into a pair: the first part is sent as the drama id, and the second
            // is turned into a source name by getFromName.
            val dramaParts = DramaDetailData.parseUniqueId(checkTag)


            // Built by the device store's dedicated unlock builder instead of buildRequestBody,
            // but wrapped and signed exactly like the generic bodies.
            var body = requestBuilder.unlockDrama(
                from_drama_id = dramaParts.first,
                target_point = point,
                unlock_ep_type_drama_hub = type,
                unlock_ep_number = change,
                from = DramaDetailData.getFromName(dramaParts.second)
            )
            val client = apiService
            val path = "/api/v1/drama/unlock"
            val headers = emptyMap<String, String>()
            val method = HttpMethodName.POST
            // The response data is a bare Int, delivered through UnlockDramaCallback.
            val response = suspendCancellableCoroutine<ApiResponse<Int>> { continuation ->
                try {
                    Logger.tag("s_Aws")
                    Logger.debug { "unlockDrama -> $method $path" }
                    Logger.tag("s_Aws")
                    Logger.debug { "unlockDrama body: $body" }
                    if (body.isEmpty()) {
                        body = ""
                    } else if (path != "/api/v1/user/init") {
                        // Every request except user init is sent wrapped and encoded
                        val wrapper = JSONObject()
                        wrapper.put("app_name", "DramaHub")
                        wrapper.put("data", com.bumptech.glide.d_2.r(body))
                        body = wrapper.toString()
                        Logger.tag("s_Aws")
                        Logger.debug { "unlockDrama wrapped body: $body" }
                    } else {
                        Logger.tag("s_Aws")
                        Logger.debug { "unlockDrama body sent unwrapped" }
                    }
                    val signedRequest = client.signer.sign(
                        path, headers, method,
                        if (method == HttpMethodName.GET) null else StringInputStream(body)
                    )
                    val builder = Request.Builder()
                    builder.url(signedRequest.url)
                    if (method == HttpMethodName.GET) {
                        builder.get()
                    } else {
                        builder.post(body.toRequestBody("application/json".toMediaType()))
                    }
                    for ((key, value) in signedRequest.headers) {
                        builder.addHeader(key, value)
                    }
                    val request = builder.build()
                    val bundle = bundleOf(
                        "source" to "unlockDrama",
                        "from_source" to path,
                        "network_type" to NetworkMonitor.getInstance().getNetworkType()
                    )
                    Logger.tag("s_EventAgent")
                    Logger.warn { "aws_net_start: $bundle" }
                    AnalyticsProvider.getInstance().logEvent("aws_net_start", bundle)
                    FirebasePerfOkHttpClient.enqueue(
                        client.okHttpClient.newCall(request),
                        UnlockDramaCallback(continuation, client)
                    )
                } catch (e: Exception) {
                    // The crash name and error_source both read unlockDrama.
                    CrashReporter.reportException(e, hashMapOf("name" to "unlockDrama Request"))
                    val message = e.message
                    CrashReporter.reportEvent(
                        bundleOf(
                            "error_message" to (message?.let { androidx.constraintlayout.compose.a_2.Q(it) }).toString(),
                            "error_source" to "unlockDrama",
                            "from_source" to path,
                            "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                            "network_type" to NetworkMonitor.getInstance().getNetworkType()
                        ),
                        "rewards_net_error"
                    )
                    val errorMessage = "unlockDrama:: \u521b\u5efa\u8bf7\u6c42\u65f6\u53d1\u751f\u5f02\u5e38: " + e.message
                    Logger.tag("s_Aws")
                    Logger.error(e) { errorMessage }
                    continuation.resumeWithException(ApiException(errorMessage, -1))
                }
            }
            return if (response.code == 200) {
                // Example: code 200 with data 120 gives RewardResult(true, 120); code 200 with
                // null data gives RewardResult(true, -1). Treat -1 as a marker, not a balance.
                val coin = response.data ?: -1
                RewardResult(true, coin)
            } else {
                Logger.tag("s_Reward")
                Logger.warn { "unlockDrama failed: $response" }
                RewardResult(false, -1)
            }
        } catch (e: Exception) {
            Logger.tag("s_Reward")
            Logger.error(e) { "unlockDrama error" }
            throw e
        }
    }

    /**
     * 更新积分
     */
    suspend fun updateCoin(request: RewardRequest): RewardResult {
        // Applies the points change described by request: its operation value, task name and coin
        // count become the operation, task and point fields. The result mapping matches
        // syncUserCoin.
        Logger.tag("s_Reward")
        Logger.info { "updateCoin start" }
        try {
            commonManager.ensureDramaUserId()
            Logger.tag("s_Reward")
            Logger.debug { "updateCoin request" }

            // The map is passed to the same builder used with null by the balance and unlock list
            // calls.
            var body = requestBuilder.buildRequestBody(
                mapOf(
                    "operation" to request.operation.value,
                    "task" to request.taskName,
                    "point" to request.coinCount
                )
            )

            val client = apiService
            val path = "/api/v1/points/update"
            val headers = emptyMap<String, String>()
            val method = HttpMethodName.POST
            // Typed as ApiResponse<CoinResponseData>, the same shape as the balance call, so
            // points is read from the same field.
            val response = suspendCancellableCoroutine<ApiResponse<CoinResponseData>> { continuation ->
                try {
                    Logger.tag("s_Aws")
                    Logger.debug { "updateCoin -> $method $path" }
                    Logger.tag("s_Aws")
                    Logger.debug { "updateCoin body: $body" }
                    if (body.isEmpty()) {
                        body = ""
                    } else if (path != "/api/v1/user/init") {
                        // Every request except user init is sent wrapped and encoded
                        val wrapper = JSONObject()
                        wrapper.put("app_name", "DramaHub")
                        wrapper.put("data", com.bumptech.glide.d_2.r(body))
                        body = wrapper.toString()
                        Logger.tag("s_Aws")
                        Logger.debug { "updateCoin wrapped body: $body" }
                    } else {
                        Logger.tag("s_Aws")
                        Logger.debug { "updateCoin body sent unwrapped" }
                    }
                    val signedRequest = client.signer.sign(
                        path, headers, method,
                        if (method == HttpMethodName.GET) null else StringInputStream(body)
                    )
                    val builder = Request.Builder()
                    builder.url(signedRequest.url)
                    if (method == HttpMethodName.GET) {
                        builder.get()
                    } else {
                        builder.post(body.toRequestBody("application/json".toMediaType()))
                    }
                    for ((key, value) in signedRequest.headers) {
                        builder.addHeader(key, value)
                    }
                    // Named httpRequest so the RewardRequest parameter called request stays
                    // visible inside this block.
                    val httpRequest = builder.build()
                    val bundle = bundleOf(
                        "source" to "updateCoin",
                        "from_source" to path,
                        "network_type" to NetworkMonitor.getInstance().getNetworkType()
                    )
                    Logger.tag("s_EventAgent")
                    Logger.warn { "aws_net_start: $bundle" }
                    AnalyticsProvider.getInstance().logEvent("aws_net_start", bundle)
                    // Resumption is left to UpdateCoinCallback once the call is enqueued.
                    FirebasePerfOkHttpClient.enqueue(
                        client.okHttpClient.newCall(httpRequest),
                        UpdateCoinCallback(continuation, client)
                    )
                } catch (e: Exception) {
                    CrashReporter.reportException(e, hashMapOf("name" to "updateCoin Request"))
                    val message = e.message
                    CrashReporter.reportEvent(
                        bundleOf(
                            "error_message" to (message?.let { androidx.constraintlayout.compose.a_2.Q(it) }).toString(),
                            "error_source" to "updateCoin",
                            "from_source" to path,
                            "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                            "network_type" to NetworkMonitor.getInstance().getNetworkType()
                        ),
                        "rewards_net_error"
                    )
                    val errorMessage = "updateCoin:: \u521b\u5efa\u8bf7\u6c42\u65f6\u53d1\u751f\u5f02\u5e38: " + e.message
                    Logger.tag("s_Aws")
                    Logger.error(e) { errorMessage }
                    continuation.resumeWithException(ApiException(errorMessage, -1))
                }
            }
            // Example: code 200 with points 80 gives RewardResult(true, 80); code 200 with null
            // data gives RewardResult(true, -1); any other code gives RewardResult(false, -1).
            return if (response.code == 200) {
                val info = response.data
                val coin = info?.points ?: -1
                RewardResult(true, coin)
            } else {
                Logger.tag("s_Reward")
                Logger.warn { "updateCoin failed: $response" }
                RewardResult(false, -1)
            }
        } catch (e: Exception) {
            Logger.tag("s_Reward")
            Logger.error(e) { "updateCoin error" }
            throw e
        }
    }

    /**
     * 签到
     */
    suspend fun checkIn(checkTag: String, point: Int): RewardResult {
        // Records a check-in worth point, tagged with checkTag and the device's current time in
        // UTC. On code 200 the Int data is returned as the coin value, or -1 when it is absent.
        Logger.tag("s_Reward")
        Logger.info { "checkIn start" }
        try {
            commonManager.ensureDramaUserId()
            Logger.tag("s_Reward")
            Logger.debug { "checkIn request" }
            // Taken in UTC whatever the device zone is; toString gives ISO-8601 text ending in Z,
            // which is what client_time carries.
            val currentTime = ZonedDateTime.now(ZoneOffset.UTC)

            // Unlike the unlock calls, checkTag is sent as it is under check_tag and is not split
            // with parseUniqueId.
            var body = requestBuilder.buildRequestBody(
                mapOf(
                    "client_time" to currentTime.toString(),
                    "point" to point,
                    "check_tag" to checkTag
                )
            )
            val client = apiService
            val path = "/api/v1/checkin/do"
            val headers = emptyMap<String, String>()
            val method = HttpMethodName.POST
            // Response data is an Int, delivered through CheckInCallback.
            val response = suspendCancellableCoroutine<ApiResponse<Int>> { continuation ->
                try {
                    Logger.tag("s_Aws")
                    Logger.debug { "checkIn -> $method $path" }
                    Logger.tag("s_Aws")
                    Logger.debug { "checkIn body: $body" }
                    if (body.isEmpty()) {
                        body = ""
                    } else if (path != "/api/v1/user/init") {
                        // Every request except user init is sent wrapped and encoded
                        val wrapper = JSONObject()
                        wrapper.put("app_name", "DramaHub")
                        wrapper.put("data", com.bumptech.glide.d_2.r(body))
                        body = wrapper.toString()
                        Logger.tag("s_Aws")
                        Logger.debug { "checkIn wrapped body: $body" }
                    } else {
                        Logger.tag("s_Aws")
                        Logger.debug { "checkIn body sent unwrapped" }
                    }
                    val signedRequest = client.signer.sign(
                        path, headers, method,
                        if (method == HttpMethodName.GET) null else StringInputStream(body)
                    )
                    val builder = Request.Builder()
                    builder.url(signedRequest.url)
                    if (method == HttpMethodName.GET) {
                        builder.get()
                    } else {
                        builder.post(body.toRequestBody("application/json".toMediaType()))
                    }
                    for ((key, value) in signedRequest.headers) {
                        builder.addHeader(key, value)
                    }
                    val request = builder.build()
                    val bundle = bundleOf(
                        "source" to "checkIn",
                        "from_source" to path,
                        "network_type" to NetworkMonitor.getInstance().getNetworkType()
                    )
                    Logger.tag("s_EventAgent")
                    Logger.warn { "aws_net_start: $bundle" }
                    AnalyticsProvider.getInstance().logEvent("aws_net_start", bundle)
                    FirebasePerfOkHttpClient.enqueue(
                        client.okHttpClient.newCall(request),
                        CheckInCallback(continuation, client)
                    )
                } catch (e: Exception) {
                    // Same reporting path, labelled checkIn in the crash name and error_source.
                    CrashReporter.reportException(e, hashMapOf("name" to "checkIn Request"))
                    val message = e.message
                    CrashReporter.reportEvent(
                        bundleOf(
                            "error_message" to (message?.let { androidx.constraintlayout.compose.a_2.Q(it) }).toString(),
                            "error_source" to "checkIn",
                            "from_source" to path,
                            "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                            "network_type" to NetworkMonitor.getInstance().getNetworkType()
                        ),
                        "rewards_net_error"
                    )
                    val errorMessage = "checkIn:: \u521b\u5efa\u8bf7\u6c42\u65f6\u53d1\u751f\u5f02\u5e38: " + e.message
                    Logger.tag("s_Aws")
                    Logger.error(e) { errorMessage }
                    continuation.resumeWithException(ApiException(errorMessage, -1))
                }
            }
            // Example: code 200 with data 10 gives RewardResult(true, 10); code 409 gives
            // RewardResult(false, -1).
            return if (response.code == 200) {
                val coin = response.data ?: -1
                RewardResult(true, coin)
            } else {
                Logger.tag("s_Reward")
                Logger.warn { "checkIn failed: $response" }
                RewardResult(false, -1)
            }
        } catch (e: Exception) {
            Logger.tag("s_Reward")
            Logger.error(e) { "checkIn error" }
            throw e
        }
    }


    suspend fun advUnlockDrama(checkTag: String, point: Int, type: Int): Boolean {
        // Unlocks through the adv_unlock endpoint and returns true only for code 200. The log
        // lines inside the request block, the analytics source, the crash name and error_source
        // all use the unlockDrama label, so reports from this method appear under that name; the
        // path and the start and request logs tell it apart.
        Logger.tag("s_Reward")
        Logger.info { "advUnlockDrama start" }
        try {
            commonManager.ensureDramaUserId()
            Logger.tag("s_Reward")
            Logger.debug { "advUnlockDrama request: checkTag=$checkTag point=$point type=$type" }
            // The same split as in unlockDrama; a checkTag that parseUniqueId rejects fails here,
            // before any request is built.
            val dramaParts = DramaDetailData.parseUniqueId(checkTag)
            // The device store's advUnlockDrama builder receives type as episodeId and the first
            // part of checkTag as form; the second part becomes the from name.
            var body = requestBuilder.advUnlockDrama(
                point = point,
                episodeId = type,
                form = dramaParts.first,
                from = DramaDetailData.getFromName(dramaParts.second)

            )
            val client = apiService
            val path = "/api/v1/drama/adv_unlock"
            val headers = emptyMap<String, String>()
            val method = HttpMethodName.POST
            // Typed as ApiResponse<String?>, resolved by AdvUnlockCallback; the data it carries is
            // never read.
            val response = suspendCancellableCoroutine<ApiResponse<String?>> { continuation ->
                try {
                    Logger.tag("s_Aws")
                    Logger.debug { "unlockDrama -> $method $path" }
                    Logger.tag("s_Aws")
                    Logger.debug { "unlockDrama body: $body" }
                    if (body.isEmpty()) {
                        body = ""
                    } else if (path != "/api/v1/user/init") {
                        // Every request except user init is sent wrapped and encoded
                        val wrapper = JSONObject()
                        wrapper.put("app_name", "DramaHub")
                        wrapper.put("data", com.bumptech.glide.d_2.r(body))
                        body = wrapper.toString()
                        Logger.tag("s_Aws")
                        Logger.debug { "unlockDrama wrapped body: $body" }
                    } else {
                        Logger.tag("s_Aws")
                        Logger.debug { "unlockDrama body sent unwrapped" }
                    }
                    val signedRequest = client.signer.sign(
                        path, headers, method,
                        if (method == HttpMethodName.GET) null else StringInputStream(body)
                    )
                    val builder = Request.Builder()
                    builder.url(signedRequest.url)
                    if (method == HttpMethodName.GET) {
                        builder.get()
                    } else {
                        builder.post(body.toRequestBody("application/json".toMediaType()))
                    }
                    for ((key, value) in signedRequest.headers) {
                        builder.addHeader(key, value)
                    }
                    val request = builder.build()
                    // from_source still separates this endpoint from /api/v1/drama/unlock in
                    // analytics, since source is shared.
                    val bundle = bundleOf(
                        "source" to "unlockDrama",
                        "from_source" to path,
                        "network_type" to NetworkMonitor.getInstance().getNetworkType()
                    )
                    Logger.tag("s_EventAgent")
                    Logger.warn { "aws_net_start: $bundle" }
                    AnalyticsProvider.getInstance().logEvent("aws_net_start", bundle)
                    FirebasePerfOkHttpClient.enqueue(
                        client.okHttpClient.newCall(request),
                        AdvUnlockCallback(continuation, client)
                    )
                } catch (e: Exception) {
                    CrashReporter.reportException(e, hashMapOf("name" to "unlockDrama Request"))
                    val message = e.message
                    CrashReporter.reportEvent(
                        bundleOf(
                            "error_message" to (message?.let { androidx.constraintlayout.compose.a_2.Q(it) }).toString(),
                            "error_source" to "unlockDrama",
                            "from_source" to path,
                            "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                            "network_type" to NetworkMonitor.getInstance().getNetworkType()
                        ),
                        "rewards_net_error"
                    )
                    val errorMessage = "unlockDrama:: \u521b\u5efa\u8bf7\u6c42\u65f6\u53d1\u751f\u5f02\u5e38: " + e.message
                    Logger.tag("s_Aws")
                    Logger.error(e) { errorMessage }
                    continuation.resumeWithException(ApiException(errorMessage, -1))
                }
            }

            // Example: code 200 gives true whatever data holds; code 401 gives false. Exceptions
            // still go through the catch below and are rethrown.
            return response.code == 200
        } catch (e: Exception) {
            Logger.tag("s_Reward")
            Logger.error(e) { "unlockDrama error" }
            throw e
        }
    }
}
