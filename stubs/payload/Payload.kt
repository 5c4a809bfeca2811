/* Stand-in for the APM insight crash SDK's report payload: its JSON body and header. */
package payload

import com.apmps.insight.entity.Header
import org.json.JSONObject

class Payload {
    @JvmField val json = JSONObject()

    fun put(key: String, value: Any?) { json.put(key, value) }

    fun setHeader(header: Header) { json.put("header", header.json) }
}
