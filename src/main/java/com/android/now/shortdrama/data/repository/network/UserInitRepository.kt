/*
 * Establishes the app's identity pair, a device id and a numeric DramaUserId, and keeps it in the
 * companion's static fields, in DeviceStore and in AppPreferences. Construction launches
 * initIdentity on a background IO scope under a mutex, and ensureDramaUserId takes the same mutex,
 * so an early caller waits for that run instead of starting a second one. initIdentity resolves
 * the device id first (saved preference, then UniqueUidProvider, then generation through fetchUid)
 * and only then the DramaUserId, because requestDramaUserId needs the device id to build its
 * signed POST. Failures are logged and rethrown, except in the constructor's launch, which logs
 * and stops.
 */
package com.android.now.shortdrama.data.repository.network

import androidx.core.os.bundleOf
import com.amazonaws.http.HttpMethodName
import com.amazonaws.util.StringInputStream
import com.android.now.shortdrama.BuildConfig
import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.android.now.shortdrama.data.local.preferences.PreferenceKeys
import com.android.now.uid.core.UniqueUidProvider
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import connectivity.NetworkTypeHelper
import errors.ApiException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import reporting.ErrorReporter

/**
 * 初始化短剧相关信息服务
 */
class UserInitRepository {

    /**
     * SupervisorJob keeps one failed child, such as the constructor's init run, from cancelling
     * the scope for later launches.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Serializes the constructor's initIdentity run with ensureDramaUserId; initIdentity itself
     * takes no lock, so code calling it directly is not serialized by this mutex.
     */
    private val mutex = Mutex()

    /**
     * Built on first use with the companion's shared helper.
     */
    private val uidProvider by lazy { UniqueUidProvider(ContextHelper.ctx, helper) }
    val apiClient by lazy {
        // Supplies both the request signer and the OkHttp client used by requestDramaUserId.
        AwsClient("init-uid",BuildConfig.IDENTITY_API_KEY, BuildConfig.IDENTITY_API_HOST, SHORT_DRAMA)
    }
    private val deviceStore by lazy { DeviceStore() }

    companion object {
        private const val TAG = "s_Reward"

        /**
         * Lives in the companion, so every repository instance shares one SharedHelper.
         */
        private val helper by lazy { SharedHelper() }

        //设备 ID
        @JvmField
        var deviceId = ""

        //DramaUser ID
        @JvmField
        var dramaUserId: Long = -1

        /**
         * Reads and writes go straight to the public static deviceId, so Java callers see the same
         * value this class sets.
         */
        private var cachedDeviceId
            get() = deviceId
            set(value) {
                deviceId = value
            }

        private var cachedDramaUserId
            get() = dramaUserId
            set(value) {
                dramaUserId = value
            }
        /**
         * Both fields start unset ("" and -1), so this stays false until the device id and a
         * positive DramaUserId have each been stored.
         */
        fun isIdentityReady(): Boolean = cachedDeviceId.isNotEmpty() && cachedDramaUserId > 0
    }

    /**
     * The launch runs under the mutex and swallows its exception, so a failure here only leaves
     * isIdentityReady false for ensureDramaUserId to retry.
     */
    init {
        scope.launch {
            try {
                mutex.withLock { initIdentity() }
            } catch (e: Exception) {
                TAG.e(e, "init 身份初始化失败")
            }
        }
    }

    /**
     * uid生成存储
     */
    private suspend fun fetchUid(): String? {
        TAG.d("生成唯一 UID 开始")

        // 优先从内存缓存读取（最快）
        var uid = uidProvider.cachedUid
        TAG.d("从内存缓存读取 UID: $uid")
        // Each tier returns as soon as it yields a non-empty uid; only when memory and storage are
        // both empty does generation run.
        if (!uid.isNullOrEmpty()) {
            return uid
        }

        // 从持久化存储获取
        uid = uidProvider.getUid()
        TAG.d("从持久化存储读取 UID: $uid")
        if (!uid.isNullOrEmpty()) {
            return uid
        }

        // 生成新的 UID
        try {
            TAG.d("生成新的唯一 UID (限时 60 秒)")
            // TimeoutCancellationException is caught first, so a 60-second overrun is logged as a
            // timeout and falls through to the stored-uid read below rather than propagating.
            val newUid = withTimeout(60_000) {
                uidProvider.generateAndSave()
            }
            TAG.d("生成的 UID: $newUid")
            if (!newUid.isNullOrEmpty()) {
                return newUid
            }
        } catch (e: TimeoutCancellationException) {
            TAG.d("获取或生成 UID 超时（60 秒）")
        } catch (e: Exception) {
            TAG.e(e, "获取或生成 UID 时发生错误")
        }
        // Reached after a timeout, an error or an empty result; the stored uid is read once more
        // because generation may have saved a value before failing, and a null here makes
        // initIdentity throw.
        TAG.d("回退读取持久化 UID: ${getUidProvider().cachedUid}")
        return getUidProvider().getUid()
    }


    /**
     * 确保已初始化，如果未初始化则自动触发
     */
    suspend fun ensureDramaUserId() {
        // Lock-free fast path; once both ids are set no caller waits on the mutex.
        if (isIdentityReady()) {
            TAG.e("DramaUserId 已就绪")
            return
        }
        mutex.withLock {
            // Rechecked inside the lock because the constructor's run or another caller may have
            // finished while this one waited.
            if (isIdentityReady()) {
                TAG.e("DramaUserId 已在等待期间就绪")
                return@withLock
            }
            try {
                TAG.e("未初始化（DramaUserId 未就绪）")
                initIdentity(null)
                TAG.e("DramaUserId 初始化完成")
            } catch (e: Exception) {
                TAG.e(e, "ensureDramaUserId 异常")
                throw e
            }
        }
    }

    /**
     * 初始化或补全身份信息
     */
    suspend fun initIdentity(callback: (() -> Unit)? = null) {
        try {
            // 1. 获取设备ID：先读已保存的 UniqueUid，再读 UID 服务
            var deviceId = AppPreferences.getUniqueUid()
            // Only a null preference triggers the provider lookup.
            if (deviceId == null) {
                TAG.e("未找到已保存的 UniqueUid，从 UID 服务读取")
                deviceId = getUidProvider().cachedUid
                if (deviceId.isNullOrEmpty()) {
                    deviceId = getUidProvider().getUid()
                }
            }

            if (!deviceId.isNullOrEmpty()) {
                // An id found here is kept in memory and in DeviceStore but not written back to
                // AppPreferences; only the generation branch below saves it.
                cachedDeviceId = deviceId
                deviceStore().deviceId = deviceId
                TAG.e("找到缓存的 Device ID: $deviceId")
            } else {
                // 2. 如果没有deviceId，生成新的
                TAG.e("未找到缓存的 Device ID，正在生成...")
                TAG.e("启动后台 UID 生成")
                // Background generation is started before fetchUid, whose last tier may itself
                // wait up to 60 seconds on generateAndSave.
                getUidProvider().generateInBackground()
                val newDeviceId = fetchUid()
                if (newDeviceId.isNullOrEmpty()) {
                    TAG.d("获取 UID 失败")
                    throw ApiException("Failed to get UID")
                }
                AppPreferences.putValue(PreferenceKeys.uniqueUid, newDeviceId, "保存UniqueUid")
                cachedDeviceId = newDeviceId
                deviceStore().deviceId = newDeviceId
                TAG.e("生成的 Device ID: $newDeviceId")
            }

            // 3. DramaUserId：先检查缓存，缓存不存在或无效时请求
            val savedDramaUserId = AppPreferences.getDramaUserId()

            // Zero or negative saved ids count as missing and force a network request.
            if (savedDramaUserId > 0) {
                cachedDramaUserId = savedDramaUserId
                deviceStore().updateDramaUserId(savedDramaUserId)
                TAG.e("Loaded cached DramaUserId: $savedDramaUserId")
            } else {
                TAG.e("No cached DramaUserId found, requesting...")

                val drama = requestDramaUserId()
                // Both checks matter: a 200 response without data yields success with -1, which is
                // rejected here and becomes an ApiException.
                if (drama.success && drama.dramaUserId > 0) {
                    cachedDramaUserId = drama.dramaUserId
                    deviceStore().updateDramaUserId(cachedDramaUserId)
                    AppPreferences.putValue(PreferenceKeys.dramaUserId, cachedDramaUserId, "保存DramaUserId")
                } else {
                    throw ApiException("Failed to get DramaUserId")
                }
                TAG.e("DramaUserId 初始化完成")
            }

            // The callback runs only on a fully successful pass; every failure path throws before
            // reaching it.
            if (isIdentityReady() && callback != null) {
                callback.invoke()
            }
            TAG.d("init 完成")

        } catch (e: Exception) {
            TAG.e(e, "initIdentity 异常")
            throw e
        }
    }

    private var initialized = false
    /**
     * 请求 DramaUserId
     */
    private suspend fun requestDramaUserId(): DramaUserIdResult {
        TAG.d("requestDramaUserId 开始请求")

        try {
            TAG.e("requestDramaUserId 构建请求")
            // Precondition: initIdentity's device id steps must have run first; otherwise this
            // throws with code -100.
            if (cachedDeviceId.isEmpty()) {
                throw ApiException("getDramaUserId Exception: Device Id is empty", -100)
            }

            val requestBody = deviceStore().buildInitRequestBody(cachedDeviceId)
            val client = apiClient
            val headers = emptyMap<String, String>()
            val method = HttpMethodName.POST
            val path = "/api/v1/user/init"

            val response = suspendCancellableCoroutine<ApiResponse<DramaUserIdData>> { continuation ->
                try {
                    "s_Aws".e("getDramaUserId 请求开始: $path [$method]")
                    "s_Aws".e("getDramaUserId 请求参数: $requestBody")
                    var body = requestBody
                    if (body.isEmpty()) {
                        body = ""
                    } else if (path != "/api/v1/user/init") {
                        // 初始化接口以外的请求体需要包装并加密
                        val wrapper = JSONObject()
                        wrapper.put("app_name", "DramaHub")
                        wrapper.put("data", com.bumptech.glide.d_2.r(body))
                        body = wrapper.toString()
                        "s_Aws".e("getDramaUserId 加密后参数: $body")
                    } else {
                        "s_Aws".e("getDramaUserId 请求参数无需加密")
                    }

                    // The same body string is handed to the signer here and sent at 262, so the
                    // two must stay in step; GET sends no body stream.
                    val signed = client.signer.sign(
                        path,
                        headers,
                        method,
                        if (method == HttpMethodName.GET) null else StringInputStream(body)
                    )
                    val builder = Request.Builder()
                    // Uses the URL returned by the signer, not the bare path.
                    builder.url(signed.url)
                    if (method == HttpMethodName.GET) {
                        builder.get()
                    } else {
                        builder.post(body.toRequestBody("application/json".toMediaType()))
                    }
                    // Every header the signer produced is copied; addHeader appends instead of
                    // replacing existing values.
                    for ((key, value) in signed.headers) {
                        builder.addHeader(key, value)
                    }
                    val request = builder.build()

                    val bundle = bundleOf(
                        "source" to "getDramaUserId",
                        "from_source" to path,
                        "network_type" to NetworkTypeHelper.getInstance().getNetworkType()
                    )
                    "s_EventAgent".w("logEvent: aws_net_start, params: $bundle")
                    // Logged before enqueueing, so a start event is recorded even if the call
                    // later fails.
                    Firebase.analytics.logEvent("aws_net_start", bundle)

                    // The continuation is handed to AwsResponseCallback, so resuming this
                    // coroutine after the network call rests on that callback.
                    FirebasePerfOkHttpClient.enqueue(
                        client.httpClient.newCall(request),
                        AwsResponseCallback(continuation, client)
                    )
                } catch (e: Exception) {
                    // Reached only when building or enqueueing the request fails; the error is
                    // reported to ErrorReporter and logged as an analytics event before the
                    // coroutine is resumed.
                    ErrorReporter.recordException(e, hashMapOf("name" to "getDramaUserId Request"))
                    val errorMessage = e.message?.let { androidx.constraintlayout.compose.a_2.Q(it) }
                    ErrorReporter.logEvent(
                        bundleOf(
                            "error_message" to errorMessage.toString(),
                            "error_source" to "getDramaUserId",
                            "from_source" to path,
                            "error_type" to androidx.constraintlayout.compose.a_2.Q(e.javaClass.simpleName).toString(),
                            "network_type" to NetworkTypeHelper.getInstance().getNetworkType()
                        ),
                        "rewards_net_error"
                    )
                    val errorMsg = "getDramaUserId:: 创建请求时发生异常: ${e.message}"
                    "s_Aws".e(e, errorMsg)
                    // Resuming with an exception keeps the caller from staying suspended when no
                    // call was enqueued; the outer catch logs and rethrows it.
                    continuation.resumeWithException(
                        ApiException(errorMsg, -1)
                    )
                }
            }

            // Only code 200 counts as success; any other code, for example 401, returns (false,
            // -1), which initIdentity turns into an ApiException.
            return if (response.code == 200) {
                val id = (response.data as DramaUserIdData?)?.dramaUserId ?: -1L
                TAG.e("解析响应: dramaUserId=$id, success=true")
                DramaUserIdResult(true, id)
            } else {
                TAG.w("解析响应失败: ${response.toJsonString()}")
                DramaUserIdResult(false, -1)
            }
        } catch (e: Exception) {
            TAG.e(e, "requestDramaUserId 异常")
            throw e
        }
    }

    /**
     * First call creates the lazy DeviceStore; every later call returns that same instance.
     */
    private fun deviceStore(): DeviceStore = deviceStore

    // Named apart from the delegated property's own getter, which has the same JVM signature.
    @JvmName("deviceStoreOf")
    fun getDeviceStore(): DeviceStore = deviceStore
    // Named apart from the delegated property's own getter, which has the same JVM signature.
    @JvmName("uidProviderOf")
    fun getUidProvider(): UniqueUidProvider {
        return uidProvider
    }

    /** The coroutine scope of the repository's own work, for the uid callback's save. */
    internal val uidScope: CoroutineScope get() = scope

    /** The uid channel: a login's uid is sent to it once (CONFLATED keeps the newest). */
    val events: Lazy<Any> = lazy(com.android.now.tellato.data.repository.network.LogMessageProvider(7))

    /** Set once a login's uid has been sent to [events]. */
    var hasReportedEarned = false
}
