/* Stand-ins for the ShortPlay SDK's internal helpers (com.bytedance.sdk.shortplay.internal) that its
 * NetClient, DiskCacheInterceptor and RequestEventListener call and that no registry serves: the
 * SDK's state, logging, token and salt/AES helpers (no cipher). Events and errors go to the log. */
package com.bytedance.sdk.shortplay.internal

import android.content.Context
import android.util.Log
import java.util.UUID
import okhttp3.Response
import org.json.JSONObject

/** What PSSDK.init was given, and the user id it was handed. */
object PSSDKInternal {
    class Config(@JvmField val appId: String, @JvmField val requestTimeoutMs: Long)

    @Volatile private var context: Context? = null
    @Volatile private var config: Config? = null
    @Volatile var userId: String? = null

    @JvmStatic fun init(context: Context) {
        this.context = context.applicationContext
        config = Config(context.packageName, 0)
        userId = UUID.randomUUID().toString()
    }

    @JvmStatic fun getContext(): Context? = context

    @JvmStatic fun getConfig(): Config = config ?: Config("", 0)
}

object ConsoleLogger {
    fun d(vararg parts: Any?) = Log.d("PSSDK", parts.joinToString(" "))

    fun e(message: String, t: Throwable) = Log.e("PSSDK", message, t)
}

object DeviceUtils {
    fun printLongLog(message: String) = Log.d("PSSDK", message)

    fun getUserID(): String? = PSSDKInternal.userId
}

object TokenHelper {
    fun getToken(): String = ""
}

object AppLogger {
    fun onEvent(name: String, params: JSONObject) = Log.i("PSSDK", "$name $params")

    fun reportRequestServerError(response: Response, code: Int, message: String) =
        Log.w("PSSDK", "${response.request.url} $code $message")
}

object APMHelper {
    fun reportCustomError(message: String, tag: String, t: Throwable) = Log.e(tag, message, t)
}

/** No salt: NetClient then sends the body as it is when the v4 cipher fails (never, here). */
object Encrypt {
    fun salt(): String = ""

    fun buildAesKey(salt: String): ByteArray = salt.toByteArray()
}

/** No cipher: bytes pass through. */
object AES {
    fun encrypt(data: ByteArray, key: ByteArray): ByteArray = data

    fun decrypt(data: ByteArray, key: ByteArray): ByteArray? = data
}
