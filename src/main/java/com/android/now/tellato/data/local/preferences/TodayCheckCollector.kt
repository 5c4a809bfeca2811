/*
 * Emits true only when the saved manual-close date for the home coin bar equals today's date,
 * compared as strings. Today is taken from LocalDate.now in the system default zone.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate
import tracking2.AnalyticsHub

class TodayCheckCollector(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as Preferences
        // LocalDate.toString gives ISO-8601 form, so the stored date must use the same format to
        // match.
        val today = LocalDate.now().toString()
        val savedDate = value[PreferenceKeys.homeCoinBarManualCloseDate]
        // A missing saved date yields false.
        val isToday = savedDate?.let {
            try {
                it == today
            } catch (e: Exception) {
                AnalyticsHub.v("s_appPreferences")
                AnalyticsHub.t(e) { "Error checking if dates are today." }
                false
            }
        } ?: false
        upstream.emit(isToday)
    }
}
