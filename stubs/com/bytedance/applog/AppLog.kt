/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog; no registry here serves it), the
 * analytics SDK that the TTSDK's AppLog wrappers (com/prirovio/common/applog) hand events to. An
 * instance keeps its headers, observers and config, gets a device id when it starts (its observers
 * hear it through onIdLoaded) and writes each event to the log instead of uploading it. */
package com.bytedance.applog

import android.content.Context
import android.util.Log
import java.util.UUID
import org.json.JSONObject

interface ILogger {
    fun log(message: String?, throwable: Throwable?)
}

interface IDataObserver {
    fun onIdLoaded(did: String?, iid: String?, ssid: String?)
    fun onRemoteIdGet(changed: Boolean, oldDid: String?, newDid: String?, oldIid: String?, newIid: String?, oldSsid: String?, newSsid: String?)
    fun onRemoteConfigGet(changed: Boolean, config: JSONObject?)
    fun onAbVidsChange(vids: String?, extVids: String?)
    fun onRemoteAbConfigGet(changed: Boolean, config: JSONObject?)
}

/** Where the SDK would report to: here only the region it was asked for. */
class UriConfig(val region: String?)

class InitConfig(val aid: String, val channel: String?) {
    var logger: ILogger? = null
    var uriConfig: UriConfig? = null
    var autoStart = true
    var macEnable = true
    var gaidEnabled = true
    var imeiEnable = true
    var androidIdEnabled = true
    var oaidEnabled = true
    var iccIdEnabled = true
    var serialNumberEnable = true
}

class IAppLogInstance {
    private val headers = HashMap<String, Any?>()
    private val observers = ArrayList<IDataObserver>()
    private var config: InitConfig? = null
    private var did = ""
    var clipboardEnabled = true
    var forbidReportPhoneDetailInfo = false

    fun setHeaderInfo(key: String, value: Any?) { headers[key] = value }

    fun addDataObserver(observer: IDataObserver) { observers.add(observer) }

    fun init(context: Context, config: InitConfig) {
        this.config = config
        AppLogManager.instances[config.aid] = this
        if (config.autoStart) start()
    }

    fun start() {
        if (did.isEmpty()) {
            did = UUID.randomUUID().toString()
            observers.toList().forEach { it.onIdLoaded(did, "", "") }
        }
    }

    fun getDid(): String = did

    fun getUserUniqueID(): String? = null

    fun onEventV3(event: String, params: JSONObject?) {
        Log.i("AppLog", "event ${config?.aid} $event $params $headers")
    }
}

object AppLog {
    @JvmStatic fun newInstance() = IAppLogInstance()
}

object AppLogManager {
    internal val instances = HashMap<String, IAppLogInstance>()

    @JvmStatic fun getInstance(appId: String): IAppLogInstance? = instances[appId]
}
