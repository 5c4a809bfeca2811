/*
 * Restores saved device and drama user ids into NetworkClient's shared fields, then mirrors them
 * into the device store only when NetworkClient reports the identity ready.
 */
package com.android.now.tellato.data.repository.network

import com.android.now.tellato.data.local.preferences.AppPreferences
import logging.AnalyticsHub

// Loads the saved ids and, once the identity is ready, copies them into the device store.
class EnsureDramaUserIdContinuation(private val owner: NetworkClient) {
    suspend operator fun invoke() {
        try {
            // A missing saved device id becomes an empty string.
            NetworkClient.deviceId = AppPreferences.readString() ?: ""
            NetworkClient.dramaUserId = AppPreferences.readTimestamp()
            AnalyticsHub.tag("s_Reward")
            AnalyticsHub.log(LogMessageProvider(19))
            if (NetworkClient.isIdentityReady()) {
                val preferenceStore = with(owner) { getDeviceStore() }
                preferenceStore.apply {
                    updateDeviceId(NetworkClient.deviceId)
                    updateDramaUserId(NetworkClient.dramaUserId)
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged with message 20, not rethrown, so a failed read leaves
            // whatever values were already assigned.
            AnalyticsHub.tag("s_Reward")
            AnalyticsHub.logError(e, LogMessageProvider(20))
        }
    }
}
