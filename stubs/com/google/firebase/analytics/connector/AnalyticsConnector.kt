/* Stand-in for Firebase's analytics connector interface (no registry serves it): the one call
 * Crashlytics makes on it. */
package com.google.firebase.analytics.connector

import android.os.Bundle

interface AnalyticsConnector {
    fun logEvent(origin: String, name: String, params: Bundle?)
}
