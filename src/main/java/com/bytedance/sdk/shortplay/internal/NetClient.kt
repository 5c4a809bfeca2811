/*
 * Sends the SDK's JSON POST requests through one shared OkHttp client and reports results to
 * listener callbacks. doPost builds the URL from a strategy-configured host, the path and app_id.
 * It encrypts the body with the v4 cypher or, if that yields nothing, with salted AES, then adds
 * headers and a cache tag and enqueues the call. On response it decrypts by the body's cypher
 * field, retries once without v4 on a server v4 error code, and saves the raw body to the disk
 * cache only when onSuccess returns true. simplePost sends the body as given, with no encryption,
 * extra headers or caching.
 */
package com.bytedance.sdk.shortplay.internal

import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.bytedance.sdk.component.pglcrypt.MVCryptUtils
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.internal.net.DiskCacheInterceptor
import com.bytedance.sdk.shortplay.internal.net.RequestCacheTag
import com.bytedance.sdk.shortplay.internal.net.RequestEventListener
import com.bytedance.sdk.shortplay.internal.stragegy.StrategyCenterUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.EventListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * 网络请求
 */
class NetClient private constructor() {

    /**
     * Built once in init, so the timeout chosen there holds for the whole life of the single
     * instance.
     */
    private val okHttpClient: OkHttpClient

    init {
        val config = PSSDKInternal.getConfig()
        // A configured timeout counts only when it is positive. With null or 0 it falls back to
        // the "request_timeout" strategy value, which defaults to 15000 ms. The result is used for
        // the call, connect, read and write timeouts alike.
        val requestTimeoutMs = config?.requestTimeoutMs?.takeIf { it > 0 } ?: 0L
        val timeout = requestTimeoutMs.takeIf { it > 0 }
            ?: StrategyCenterUtils.getLong("request_timeout", 15 * 1000)
        ConsoleLogger.d("requestTimeoutMs is", timeout)
        val httpClientBuilder = OkHttpClient.Builder().apply {
            callTimeout(timeout, TimeUnit.MILLISECONDS)
            connectTimeout(timeout, TimeUnit.MILLISECONDS)
            readTimeout(timeout, TimeUnit.MILLISECONDS)
            writeTimeout(timeout, TimeUnit.MILLISECONDS)
            addInterceptor(DiskCacheInterceptor())
            eventListenerFactory(object : EventListener.Factory {
                override fun create(call: Call): EventListener {
                    return RequestEventListener()
                }
            })
        }

        okHttpClient = httpClientBuilder.build()
    }

    /**
     * doPost calls onFailure for transport errors, non-200 codes, a null decrypted body and any
     * parse error. The Boolean from onSuccess decides disk caching in doPost, while simplePost
     * ignores it.
     */
    interface RequestResultListener<T> {
        /**
         * 请求失败，但是不表示真的失败，有可能是后台的返回结果不对
         *
         * @param call
         * @param e 为失败的信息，如果是解析失败，则 ex = new IOException(throwable)，请注意查看
         */
        fun onFailure(call: Call, e: IOException)

        /**
         * 请求成功，但是不表示真的成功，有可能是后台返回的数据格式错误
         *
         * @param response 请求成功，可以通过 response 拿到想要的信息等
         * @param data 请求成功的回调信息
         * @return 是否请求数据正确，如果为 false，默认为后台返回的数据错误；为 true 时会缓存响应
         */
        fun onSuccess(response: Response, data: T): Boolean
    }

    interface RequestJSONResultListener : RequestResultListener<JSONObject>
    interface RequestStringResultListener : RequestResultListener<String>

    /**
     * 请求方式
     */
    enum class RequestType(val requestName: String) {
        LIST("list"),
        SEARCH("search"),
        DETAIL("detail"),
        CATEGORY("category"),
    }

    /**
     * 拼接 URI
     */
    fun getFullUrl(path: String): String {
        // The host comes from the strategy store, with DEFAULT_SERVER_HOST as the fallback, and
        // the path is appended to it without any separator.
        val host =
            StrategyCenterUtils.getString("app_request_host", DEFAULT_SERVER_HOST)
        return host + path
    }

    /**
     * Always starts with v4 enabled. doPost itself may then fall back to AES, or retry without v4.
     */
    fun post(path: String, requestBody: JSONObject, listener: RequestJSONResultListener?, type: RequestType?) {
        // 默认使用 v4 加密
        doPost(path, requestBody, listener, true, type)
    }

    /**
     * 执行请求
     */
    private fun doPost(paramPath: String, data: JSONObject, listener: RequestJSONResultListener?, enableV4Encrypt: Boolean, requestType: RequestType?) {
        val appId = PSSDKInternal.getConfig().appId
        // app_id is read from the config on every call and added as a query parameter after host +
        // path.
        val uri = Uri.parse(getFullUrl(paramPath))
            .buildUpon()
            .appendQueryParameter("app_id", appId)
            .build()
        val requestBuilder = Request.Builder().apply {
            url(uri.toString())
        }
        var encryptJson: JSONObject? = null
        // encryptByV4 returns null on failure, and the AES branch below then takes over.
        if (enableV4Encrypt) {
            // 使用 v4 加密
            encryptJson = encryptByV4(data)
        }
        var encryptStr: String? = null
        if (encryptJson != null) {
            // json 已经进行了 v4 加密了，不需要额外处理
            requestBuilder.header(HEADER_CYPHER_VER_KEY, "4")
            encryptStr = encryptJson.toString()
        }
        // Stays "" on the v4 path. The callback captures it, so decryptResponseBody can use AES
        // only for requests that were sent with a salt.
        var salt = ""
        if (encryptStr == null) {
            //使用 AES 加密
            salt = Encrypt.salt()
            encryptStr = encryptByAES(data, salt)
            requestBuilder.header("Salt", salt)
            DeviceUtils.printLongLog("$encryptStr, $salt/$appId")
        }
        // If AES also gives null, the plain JSON is sent. For example, with an empty salt
        // encryptByAES returns null.
        val body = encryptStr ?: data.toString()
        requestBuilder.header("sdk-version", PSSDK.getVersion())
        requestBuilder.header("os", "android")
        requestBuilder.post(body.toRequestBody(MEDIA_TYPE_JSON))
        // With any non-null type, the tag pairs the type name with the plain (unencrypted) request
        // JSON. DiskCacheInterceptor can read it from the request.
        if (requestType != null &&
            (requestType == RequestType.LIST
                    || requestType == RequestType.DETAIL
                    || requestType == RequestType.SEARCH
                    || requestType == RequestType.CATEGORY)
        ) {
            val cacheTag = RequestCacheTag(requestType.requestName, data)
            requestBuilder.tag(RequestCacheTag::class.java, cacheTag)
        }
        val token = TokenHelper.getToken()
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.header("accesstoken", token)
        }
        val call = okHttpClient.newCall(requestBuilder.build())
        // Runs asynchronously, so the listener methods are called on OkHttp's callback thread and
        // not the caller's.
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onFailure(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path. When listener is null, the body is never
                // read.
                response.use { listener?.let {
                    val httpCode = response.code
                    if (httpCode != HttpURLConnection.HTTP_OK) {
                        it.onFailure(call, IOException("response httpCode is $httpCode"))
                        return
                    }
                    try {
                        // The body can be read only once, so rawBody is kept for both decryption
                        // and the cache save below.
                        val rawBody = response.body!!.string()
                        val responseStrBody = decryptResponseBody(rawBody, salt, appId)
                        if (responseStrBody == null) {
                            it.onFailure(call, IOException("response body is null"))
                            return
                        }
                        val json = JSONObject(responseStrBody)
                        // The retry passes enableV4Encrypt = false, so it goes through AES. A
                        // second 10014/10015 reply is then not retried again, and the listener
                        // gets exactly one final callback.
                        if (enableV4Encrypt) {
                            // 加解密失败时，不使用 v4 加密重试一次
                            val errCode = json.optInt("code")
                            val message = json.optString("message")
                            if (errCode == SERVER_ERROR_CODE_DECODE_4_FAIL || errCode == SERVER_ERROR_CODE_ENCODE_4_FAIL) {
                                AppLogger.reportRequestServerError(response, errCode, message)
                                doPost(paramPath, data, listener, false, requestType)
                                return
                            }
                        }
                        // The raw, still-encrypted body is cached, not the decrypted JSON.
                        if (it.onSuccess(response, json)) {
                            DiskCacheInterceptor.instance().save(response, rawBody)
                        }
                    } catch (e: Throwable) {
                        APMHelper.reportCustomError("response parse fail", "NetClient", e)
                        it.onFailure(call, IOException(e))
                        return
                    }
                } }
            }
        })
    }

    /**
     * path is used as the full URL. No app_id, sdk-version, os, token or encryption header is
     * added.
     */
    fun simplePost(path: String, body: String, listener: RequestStringResultListener?) {
        val requestBuilder = Request.Builder().apply {
            url(path)
            post(body.toRequestBody(MEDIA_TYPE_JSON))
        }
        val call = okHttpClient.newCall(requestBuilder.build())
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onFailure(call, e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use { listener?.let {
                    val httpCode = response.code
                    if (httpCode != HttpURLConnection.HTTP_OK) {
                        it.onFailure(call, IOException("response code is $httpCode"))
                        return
                    }

                    // onSuccess gets the whole body string, and its return value is discarded.
                    val responseBody = response.body
                    if (responseBody != null) {
                        val string = responseBody.string()
                        it.onSuccess(response, string)
                    } else {
                        it.onFailure(call, IOException("response body is null"))
                    }
                } }
            }
        })
    }

    companion object {
        private const val TAG = "PSSDK.NetClient"

        /**
         * Server "code" values that make doPost repeat the request without v4.
         */
        private const val SERVER_ERROR_CODE_DECODE_4_FAIL = 10014
        private const val SERVER_ERROR_CODE_ENCODE_4_FAIL = 10015

        @JvmField
        val MEDIA_TYPE_JSON = "application/json;charset=utf-8".toMediaType()

        const val HEADER_SDK_VERSION = "sdk-version"
        const val HEADER_CYPHER_VER_KEY = "x-pgli18n"
        const val DEFAULT_SERVER_HOST = "https://api.shortplay.example"
        const val Salt = "Salt"

        ////////////////////////////////////////////////////
        // 加解密
        ////////////////////////////////////////////////////

        /**
         * 使用 v4 加密
         */
        @JvmStatic
        fun encryptByV4(body: JSONObject): JSONObject? {
            // A result counts only when the first element is 0 and the second is non-null. Any
            // thrown error is logged, and null is returned so that the caller falls back to AES.
            var result: JSONObject? = null
            try {
                val pair = MVCryptUtils.getInstance().cypher4Encrypt(body)
                if (pair != null) {
                    if (pair.first == 0 && pair.second != null) {
                        result = pair.second as JSONObject
                    }
                }
            } catch (t: Throwable) {
                ConsoleLogger.e("", t)
            }
            return result
        }

        @JvmStatic
        fun encryptByAES(body: JSONObject, salt: String): String? {
            var encryptStr: String? = null
            // An empty salt gives null. Otherwise the Base64 AES ciphertext is wrapped as
            // {"message": "..."}.
            if (!TextUtils.isEmpty(salt)) {
                val aesKey = Encrypt.buildAesKey(salt)
                val bodyBase64 = Base64.encodeToString(AES.encrypt(body.toString().toByteArray(), aesKey), Base64.DEFAULT)
                try {
                    val json = JSONObject()
                    json.put("message", bodyBase64)
                    encryptStr = json.toString()
                } catch (_: JSONException) {
                }
            }
            return encryptStr
        }

        /**
         * 解密 v4
         */
        @JvmStatic
        fun decryptByV4(encryptContent: String): String {
            // Returns "" when the pair or its second element is null, and doPost then fails while
            // parsing it.
            val pair = MVCryptUtils.getInstance().cypher4Decrypt(encryptContent)
            var jsonBody = ""
            if (pair?.second != null) {
                jsonBody = pair.second as String
            }
            return jsonBody
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun decryptResponseBody(responseBody: String, salt: String, appId: String?): String? {
            // Throws JSONException if the body is not JSON or has no "message" string.
            val json = JSONObject(responseBody)
            val message = json.getString("message")
            //字段： message
            //cypher: 4；代表使用新的解密方式
            //cypher: 0；代表使用非解密内容，message内容直接为字符串
            //其他：代表使用旧的解密方式
            val cypher = json.optInt("cypher", -1)
            var decryptStr: String? = null
            if (cypher == 4) {
                decryptStr = decryptByV4(message)
            } else if (cypher == 0) {
                decryptStr = message
            } else {
                DeviceUtils.printLongLog("$responseBody, $salt/$appId")
                // The legacy branch defaults to the whole raw body. For example, a v4 request
                // (salt "") answered with cypher 2 returns the envelope unchanged, and AES.decrypt
                // returning null has the same effect.
                decryptStr = responseBody
                if (!TextUtils.isEmpty(salt)) {
                    val ret = AES.decrypt(Base64.decode(message, Base64.DEFAULT), Encrypt.buildAesKey(salt))
                    if (ret != null) {
                        decryptStr = String(ret)
                    }
                }
            }
            return decryptStr
        }

        @Volatile
        private var instance: NetClient? = null

        @JvmStatic
        fun getInstance(): NetClient {
            if (instance == null) {
                synchronized(NetClient::class.java) {
                    if (instance == null) {
                        instance = NetClient()
                    }
                }
            }
            return instance!!
        }
    }
}
