/*
 * Serves JSON responses from a disk cache and writes new bodies back into it, with
 * per-request-type rules read from a remote strategy string. intercept reads the RequestCacheTag
 * on a request and reloads the rules if the string has changed. If the cached file for the tag's
 * key is younger than that type's expiry, intercept returns a built 200 response from the file;
 * otherwise it passes the call on. save is called separately with the body text. It prunes the
 * oldest files whose names start with the request type, then writes the file. Both paths share the
 * lazily built cache directory and the rules map.
 */
package com.bytedance.sdk.shortplay.internal.net

import android.content.Context
import android.text.TextUtils

import com.bytedance.sdk.shortplay.internal.DeviceUtils
import com.bytedance.sdk.shortplay.internal.NetClient
import com.bytedance.sdk.shortplay.internal.PSSDKInternal
import com.bytedance.sdk.shortplay.internal.stragegy.StrategyCenterUtils

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.RealInterceptorChain

import okio.buffer
import okio.source

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.util.Arrays
import java.util.Comparator
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

class DiskCacheInterceptor : Interceptor {

    /**
     * Set on the first getCacheFile call that has a context; until then every cache lookup returns
     * null.
     */
    private var cacheDir: File? = null
    /**
     * Keyed by the request type names in the strategy JSON and rebuilt whenever the raw string
     * changes.
     */
    private val requestCacheStrategies = ConcurrentHashMap<String, CloudRequestCacheStrategy>()
    /**
     * Null until the first check, so the first call always parses the strategy.
     */
    private var strategyRawStr: String? = null

    object InstanceHolder {
        @JvmField
        val instance = DiskCacheInterceptor()
    }

    /**
     * Missing fields default to 0, which turns caching off for that type, because both paths need
     * maxCount > 0 and expireTime > 0. For example, {"expire_time":60,"count":5} gives expireTime
     * 60000 ms and maxCount 5.
     */
    class CloudRequestCacheStrategy(jsonObject: JSONObject) {
        // stored in milliseconds, configured in seconds
        @JvmField
        val expireTime = jsonObject.optLong("expire_time", 0) * 1000
        @JvmField
        val maxCount = jsonObject.optInt("count", 0)

        override fun toString(): String {
            return super.toString()
        }
    }

    private fun checkIfCloudStrategyChanged() {
        val cacheStrategy =
            StrategyCenterUtils.getString("req_cache_strategy", "")
        if (strategyRawStr == null || strategyRawStr != cacheStrategy) {
            strategyRawStr = cacheStrategy
            // The map is cleared before parsing. Invalid JSON leaves it empty, and a non-object
            // value keeps only the keys parsed before it, until the string changes again.
            requestCacheStrategies.clear()
            if (!TextUtils.isEmpty(cacheStrategy)) {
                try {
                    val jsonObject = JSONObject(cacheStrategy)
                    for (key in jsonObject.keys()) {
                        val strategy = CloudRequestCacheStrategy(jsonObject.getJSONObject(key))
                        requestCacheStrategies[key] = strategy
                    }
                } catch (ignored: Exception) {

                }
            }
        }
    }

    companion object {
        const val HEADER_CACHE_KEY = "X-From-Cache"

        private const val TAG = "DiskCacheInterceptor"

        @JvmStatic
        fun instance() = InstanceHolder.instance
    }

    private fun getCacheFile(cacheKey: String): File? {
        // An empty key means no read and no write.
        if (TextUtils.isEmpty(cacheKey)) return null
        if (cacheDir == null) {
            val context: Context = PSSDKInternal.getContext() ?: return null
            // Resolves to <app cache dir>/pssdk/rq.
            cacheDir = File(context.cacheDir, "pssdk" + File.separator + "rq")
        }
        val cacheDirOri = cacheDir ?: return null
        if (!cacheDirOri.exists()) {
            cacheDirOri.mkdirs()
        }
        // The key is used as the file name as it stands; the pruning in save matches files by a
        // requestType name prefix.
        return File(cacheDirOri, cacheKey)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val httpRequest = (chain as RealInterceptorChain).request()

        var response: Response? = null
        val tag = httpRequest.tag(RequestCacheTag::class.java)
        if (tag != null) {
            checkIfCloudStrategyChanged()
            val strategy = requestCacheStrategies[tag.requestType]
            strategy?.let {
                if (strategy.maxCount > 0 && strategy.expireTime > 0) {
                    val cacheFile = getCacheFile(tag.cacheKey)
                    if (cacheFile != null && cacheFile.exists()) {
                        val now = System.currentTimeMillis()
                        // Freshness comes from the file's modification time. A file saved at time
                        // t with expireTime 60000 is served until t+60000; after that it is
                        // deleted and the network is used.
                        val expireTime = cacheFile.lastModified() + strategy.expireTime
                        if (expireTime > now) {
                            // The X-From-Cache: 1 header marks the response as built here. The
                            // body streams from the file, with its length taken from the file
                            // size.
                            response = Response.Builder()
                                .request(httpRequest)
                                .protocol(Protocol.HTTP_1_1)
                                .message("OK")
                                .code(200)
                                .addHeader(HEADER_CACHE_KEY, "1")
                                .body(
                                    FileInputStream(cacheFile).source().buffer().asResponseBody(
                                        NetClient.MEDIA_TYPE_JSON,
                                        cacheFile.length()
                                    )
                                )
                                .build()
                        } else {
                            cacheFile.delete()
                        }
                    }
                }
            }
        }
        if (response == null) {
            response = try {
                chain.proceed(httpRequest)
            } catch (e: Throwable) {
                // Other throwables are wrapped, so callers of intercept see only IOException.
                if (e is IOException) throw e
                throw IOException(e)
            }
        }
        return response
    }

    fun save(response: Response, content: String) {
        // Nothing is stored for a response with no receive timestamp or when there is no user ID.
        if (response.receivedResponseAtMillis == 0L || TextUtils.isEmpty(DeviceUtils.getUserID()))
            return
        val httpRequest = response.request
        val tag = httpRequest.tag(RequestCacheTag::class.java)
        if (tag != null) {
            checkIfCloudStrategyChanged()
            val strategy = requestCacheStrategies[tag.requestType]
            strategy?.let {
                if (strategy.maxCount > 0 && strategy.expireTime > 0) {
                    val cacheFile = getCacheFile(tag.cacheKey)
                    if (cacheFile != null) {
                        val parent = cacheFile.parentFile
                        if (parent != null && parent.exists() && parent.isDirectory) {
                            val files = parent.listFiles(object : FilenameFilter {
                                override fun accept(dir: File?, name: String): Boolean {
                                    return name.startsWith(tag.requestType)
                                }
                            })
                            // With maxCount 3 and 4 matching files sorted oldest first, i=0 (4 ≥
                            // 3) and i=1 (3 ≥ 3) are deleted and i=2 (2 < 3) stops the loop. Two
                            // files remain before the new one is written.
                            if (files != null && files.size >= strategy.maxCount) {
                                // drop the oldest entries of this request type
                                Arrays.sort(files, Comparator.comparingLong<File> { it.lastModified() })
                                for (i in files.indices) {
                                    if (files.size - i < strategy.maxCount)
                                        break
                                    files[i].delete()
                                }
                            }
                        }
                        try {
                            // Overwrites any existing entry for the key; write failures are
                            // ignored and leave no new entry.
                            FileOutputStream(cacheFile).use { fos ->
                                fos.write(content.toByteArray())
                            }
                        } catch (e: IOException) {
                        }
                    }
                }
            }
        }
    }
}
