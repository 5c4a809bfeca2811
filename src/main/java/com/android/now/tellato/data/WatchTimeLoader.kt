/*
 * Coroutine block that reads the stored timestamp from AppPreferences and publishes it to
 * PreferenceDataHolder.timestamp.
 */
package com.android.now.tellato.data

import com.android.now.tellato.data.local.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope

internal class WatchTimeLoader : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PreferenceDataHolder.timestamp.value = AppPreferences.readTimestamp()
    }
}
