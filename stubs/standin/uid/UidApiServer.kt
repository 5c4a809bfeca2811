/* Stand-in for the uid API (the save_config endpoint that the app takes from the string resource
 * uid_api_save_config_url). A small HTTP server on 127.0.0.1: POST /v1/uid/save_config takes a
 * device report and answers {"code": 0, "data": {"uid": ...}}, the same uid each time the same
 * device (app package, Android ID and app user id) reports again; uids are kept in memory. */
package standin.uid

import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import standin.localServer
import standin.stopNow

class UidApiServer(port: Int = DEFAULT_PORT) {
    private val uids = ConcurrentHashMap<String, String>()

    private val server = localServer(port, "/v1/uid/save_config", "standin-uid", ::handle)

    /** The save_config URL the app is pointed at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/v1/uid/save_config"

    fun start() = apply { server.start() }

    fun stop() = server.stopNow()

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") {
            exchange.sendResponseHeaders(405, -1)
            return
        }
        val report = try {
            JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        } catch (e: Exception) {
            exchange.sendResponseHeaders(400, -1)
            return
        }
        val device = listOf("appPackage", "androidId", "appClientUserId").joinToString("|") { report.optString(it) }
        val uid = uids.getOrPut(device) { UUID.randomUUID().toString().replace("-", "") }
        val bytes = JSONObject().put("code", 0).put("data", JSONObject().put("uid", uid)).toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        const val DEFAULT_PORT = 8766
    }
}
