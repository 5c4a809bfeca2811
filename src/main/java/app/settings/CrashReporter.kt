/*
 * Records a throwable with optional string extras through Crashlytics (the extras as custom keys),
 * then logs it as an error under the s_EventAgent tag; logEvent forwards a named event with its
 * bundle.
 */
package app.settings

import android.os.Bundle
import androidx.compose.ui.input.pointer.p_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tracking2.AnalyticsHub

object CrashReporter {
    fun recordExceptionWithExtras(e: Throwable?, map: HashMap<String, String>?) {
        // A null throwable returns here, so its extras are dropped as well.
        e ?: return
        map?.let {
            // Each extra pair is set as a custom key, always before the exception is recorded.
            for ((key, value) in it) {
                FirebaseCrashlytics.getInstance().setCustomKey(key, value)
            }
        }
        FirebaseCrashlytics.getInstance().recordException(e)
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

    fun recordException(throwable: Throwable?, keyValues: HashMap<String, String>?) = recordExceptionWithExtras(throwable, keyValues)

    fun recordError(e: Throwable?, map: HashMap<String, String>?) = recordExceptionWithExtras(e, map)

    fun reportException(throwable: Throwable?, keyValues: HashMap<String, String>?) = recordExceptionWithExtras(throwable, keyValues)

    fun reportEvent(bundle: Bundle?, eventName: String) = logEvent(bundle, eventName)

    fun recordEvent(bundle: Bundle?, eventName: String) = logEvent(bundle, eventName)

    fun report(bundle: Bundle?, eventName: String) = logEvent(bundle, eventName)

    fun report(e: Throwable?, map: HashMap<String, String>?) = recordExceptionWithExtras(e, map)

    fun saveExtra(e: Throwable?, map: HashMap<String, String>?) = recordExceptionWithExtras(e, map)
}
