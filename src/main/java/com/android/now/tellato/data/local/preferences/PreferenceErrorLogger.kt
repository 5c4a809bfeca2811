/*
 * Handles a failed preference read by passing the error, labelled with the operation name, to
 * AnalyticsHub, then emits the configured default so collectors still receive a value.
 */
package com.android.now.tellato.data.local.preferences

import kotlinx.coroutines.flow.FlowCollector
import tracking2.AnalyticsHub

class PreferenceErrorLogger(private val defaultValue: Any?, private val operationName: String) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        AnalyticsHub.v("s_appPreferences")
        AnalyticsHub.t(e) { "$operationName error reading preferences." }
        collector.emit(defaultValue)
    }
}
