/*
 * Computes the ad-enabled flag from the anime bucket and stores it in the shared holder. It then
 * reports the flag's string form to the event log and as a Firebase user property.
 */
package com.android.now.tellato.data

import com.android.now.tellato.presentation.viewmodel.PrefixedLogMessages
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.Firebase
import logging.AnalyticsHub

internal class RewardInitAction {

    suspend fun run() {

        PreferenceDataHolder.adEnabled.value = PreferenceStore.computeAnimeBucket()

        // Read back after the assignment, so both reports carry exactly what the holder now holds.
        val value = PreferenceDataHolder.adEnabled.value.toString()

        with(AnalyticsHub.logger) {
            setTag("s_EventAgent")

            val message = PrefixedLogMessages(value, 18)
            info(message)
        }

        // 自定义维度值
        Firebase.analytics.setUserProperty(
            "abTest",
            value
        )

    }

}
