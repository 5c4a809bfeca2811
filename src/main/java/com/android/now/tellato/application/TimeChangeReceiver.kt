package com.android.now.tellato.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import coil3.decode.b_2
import com.android.now.tellato.data.CheckInStatusResetter
import kotlinx.coroutines.launch
import logging.AnalyticsHub

/**
 * The date and time change receiver that b_2's case 7 logs for: at a new calendar day, and when the
 * date, time or time zone is changed, today's check-in state is reset.
 */
class TimeChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AnalyticsHub.tag("BaseApp").info(b_2(intent, 7))
        TellaToApplication.instance().scope.launch(block = CheckInStatusResetter())
    }
}
