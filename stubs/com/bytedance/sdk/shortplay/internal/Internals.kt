/* Stand-ins for the ShortPlay SDK's internal helpers (com.bytedance.sdk.shortplay.internal) that its
 * NetClient, DiskCacheInterceptor and RequestEventListener call and that no registry serves: the
 * SDK's state, logging, token and AES helpers. Events and errors go to the log. */
package com.bytedance.sdk.shortplay.internal

import android.content.Context
import android.util.Log
import java.security.MessageDigest
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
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

/** The request salt and the AES key made from it. */
object Encrypt {
    fun salt(): String = UUID.randomUUID().toString().replace("-", "").take(16)

    fun buildAesKey(salt: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(salt.toByteArray()).copyOf(16)
}

object AES {
    fun encrypt(data: ByteArray, key: ByteArray): ByteArray = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data)

    fun decrypt(data: ByteArray, key: ByteArray): ByteArray? = runCatching { cipher(Cipher.DECRYPT_MODE, key).doFinal(data) }.getOrNull()

    private fun cipher(mode: Int, key: ByteArray) = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES")) }
}
