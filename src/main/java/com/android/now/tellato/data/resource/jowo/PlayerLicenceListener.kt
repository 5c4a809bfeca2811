/*
 * Reports the player SDK's licence-load outcome: onLicenceLoaded logs the result code and reason
 * to AnalyticsHub, using an empty string when the reason is null.
 */
package com.android.now.tellato.data.resource.jowo

import com.android.now.tellato.data.local.preferences.LogEntry
import com.tencent.rtmp.TXLiveBaseListener
import tracking2.AnalyticsHub

class PlayerLicenceListener : TXLiveBaseListener() {
    override fun onLicenceLoaded(result: Int, reason: String?) {
        val message = "TXLiveBase: 播放器初始化：$result   ${reason ?: ""}"
        AnalyticsHub.tag("s_DramaRes")
        AnalyticsHub.logInfo(LogEntry("JOWODramaResControl", message, 10))
    }
}
