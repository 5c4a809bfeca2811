/*
 * Records a throwable with optional string extras by submitting work items to c_2's common worker
 * pool, then logs it as an error under the s_EventAgent tag; logEvent forwards a named event with
 * its bundle.
 */
package app.settings

import android.os.Bundle
import androidx.compose.foundation.text.contextmenu.internal.g_2
import androidx.compose.ui.input.pointer.p_2
import com.bumptech.glide.c_2
import tracking2.AnalyticsHub

object CrashReporter {
    fun recordExceptionWithExtras(e: Throwable?, map: HashMap<String, String>?) {
        // A null throwable returns here, so its extras are dropped as well.
        e ?: return
        map?.let {
            // Each extra pair is submitted as its own work item, always before the item carrying
            // the exception.
            for ((key, value) in it) {
                val core = c_2.v().core
                core.workers.common.submit(g_2(core, key, value, 15))
            }
        }
        val core = c_2.v().core
        core.workers.common.submit(g_2(core, e))
        val logger = AnalyticsHub.logger
        logger.tag("s_EventAgent")
        logger.logError(e) { "Exception recorded" }
    }

    fun recordException(e: Throwable?) {
        recordExceptionWithExtras(e, null)
    }

    fun logEvent(bundle: Bundle?, eventName: String){
        p_2.d(AnalyticsHub.logger, "s_EventAgent", eventName, bundle).analytics.logEvent(eventName, bundle)
    }

}
