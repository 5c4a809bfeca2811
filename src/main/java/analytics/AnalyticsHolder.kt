package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics as firebaseAnalytics
import logging.AnalyticsHub

/** Hands out the logger and the analytics instance that events are sent to. */
object AnalyticsHolder {
    val instance get() = AnalyticsHub

    val a: FirebaseAnalytics get() = Firebase.firebaseAnalytics
    val analytics: FirebaseAnalytics get() = a

    @JvmStatic
    fun get() = this

    @JvmStatic
    fun getInstance() = this

    fun logEvent(name: String, params: android.os.Bundle?) = a.logEvent(name, params)



    val delegate: FirebaseAnalytics get() = a
    val dataLogger: FirebaseAnalytics get() = a
    val tracker: FirebaseAnalytics get() = a

    /** This holder, for callers that ask for it as instance(). */
    fun instance() = this
}
