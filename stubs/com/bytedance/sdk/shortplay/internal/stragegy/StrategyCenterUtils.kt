/* Stand-in for the ShortPlay SDK's cloud strategy (com.bytedance.sdk.shortplay.internal.stragegy),
 * which no registry serves. Values come from src/main/resources/pssdk_strategy.json (it points
 * "app_request_host" at the backend stand-in on this machine); a system property "pssdk.<key>"
 * overrides a value. */
package com.bytedance.sdk.shortplay.internal.stragegy

import org.json.JSONObject

object StrategyCenterUtils {
    private val settings: JSONObject by lazy {
        StrategyCenterUtils::class.java.getResourceAsStream("/pssdk_strategy.json")
            ?.use { JSONObject(it.readBytes().toString(Charsets.UTF_8)) } ?: JSONObject()
    }

    @JvmStatic
    fun getString(key: String, default: String): String =
        System.getProperty("pssdk.$key") ?: settings.opt(key)?.toString() ?: default

    @JvmStatic
    fun getLong(key: String, default: Long): Long = getString(key, default.toString()).toLongOrNull() ?: default
}
