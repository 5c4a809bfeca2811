/* Stand-in for the APM insight crash SDK's report header: the common, runtime, version, device and extra fields a report carries, kept in one JSON object. */
package com.apmps.insight.entity

import android.content.Context
import android.os.Build
import org.json.JSONObject

class Header(val context: Context) {
    val json = JSONObject()

    fun addRuntime() { json.put("os_api", Build.VERSION.SDK_INT) }
    fun addVersion() { json.put("package", context.packageName) }
    fun addDevice() { json.put("device_model", Build.MODEL) }

    companion object {
        @JvmStatic fun create(context: Context) = Header(context)
        @JvmStatic fun addCommon(header: Header) { header.json.put("os", "Android") }
        @JvmStatic fun addExtra(header: Header) {}
    }
}
