/*
 * Handles a failed preferences read by passing the error to AnalyticsHub, then emits an empty
 * mutable map so downstream collection continues.
 */
package com.android.now.tellato.data.local.preferences

import kotlinx.coroutines.flow.FlowCollector
import tracking2.AnalyticsHub

class ClearOnErrorCollector {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        AnalyticsHub.v("s_appPreferences")
        AnalyticsHub.t(e) { "Error reading preferences." }
        collector.emit(mutableMapOf<Any, Any>())
    }
}
