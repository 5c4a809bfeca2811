/* Stand-in for the ShortPlay SDK's request cache tag (com.bytedance.sdk.shortplay.internal.net),
 * which no registry serves: the request type and a cache file name made of it and the body. */
package com.bytedance.sdk.shortplay.internal.net

import java.security.MessageDigest
import org.json.JSONObject

class RequestCacheTag(val requestType: String, data: JSONObject) {
    val cacheKey: String = requestType + "_" +
        MessageDigest.getInstance("MD5").digest(data.toString().toByteArray()).joinToString("") { "%02x".format(it) }
}
