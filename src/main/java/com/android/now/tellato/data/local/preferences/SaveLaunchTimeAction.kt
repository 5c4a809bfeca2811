/*
 * Preferences edit step that stores the constructor's timestamp under lastLaunchTime, overwriting
 * any earlier value, then calls logEvent with "launch" on the object p_2.d returns.
 */
package com.android.now.tellato.data.local.preferences

import androidx.compose.ui.input.pointer.p_2
import androidx.datastore.preferences.core.MutablePreferences
import logging.AppLog

internal class SaveLaunchTimeAction(
    private val currentTime: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.lastLaunchTime] = currentTime
        p_2.d(AppLog.tree, "s_EventAgent", "launch", null).logEvent("launch", null)
    }
}
