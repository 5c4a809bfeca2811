/* Stand-in for the APM insight crash SDK's global state (its context, upload settings, crash and launch types, log level), as the grab-bag `MultiTypeHolder`'s crash bus and `app/batch/LogBatcher` read them; the SDK is off, so no context is ever set. */
package com.apmps.insight

import android.content.Context
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object CrashCore {
    @JvmField
    var context: Context? = null

    /** The upload settings: the report address (none while the SDK is off). */
    @JvmField
    val config = Config()

    class Config {
        @JvmField
        var reportUrl: String? = null
    }

    /** A new report file's name ending: the time it is written. */
    @JvmStatic
    fun fileSuffix() = System.currentTimeMillis().toString()
}

enum class CrashType { JAVA, LAUNCH, NATIVE, ANR, DART, CUSTOM_JAVA, BLOCK, ENSURE }

enum class LaunchType { JAVA }

object InsightTags {
    @JvmField
    var level = 0
}

/** One SDK instance a host app started: its owner and its description for a report. */
class InsightInstance(@JvmField val owner: Any?, private val appId: String) {
    fun toJson(type: LaunchType, extra: Any?): JSONObject = JSONObject().put("aid", appId).put("launch", type.name)

    companion object {
        @JvmField
        val instances = ConcurrentHashMap<Any, InsightInstance>()
    }
}
