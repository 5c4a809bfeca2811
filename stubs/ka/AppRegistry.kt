/* Stand-in for the APM insight crash SDK's registry of host apps: their instances and each owner's app token (none registered while the SDK is off). */
package ka

import com.apmps.insight.InsightInstance
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object AppRegistry {
    @JvmField
    val sources = ConcurrentLinkedQueue<InsightInstance>()

    @JvmField
    val tokens = ConcurrentHashMap<Any, String>()

    @JvmStatic
    fun getApptoken(owner: Any?): String? = owner?.let { tokens[it] }
}
