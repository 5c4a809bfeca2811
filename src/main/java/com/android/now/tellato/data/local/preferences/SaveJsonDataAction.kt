/*
 * Edit step that writes the given string under watchTimeData as is, without parsing it, replacing
 * any earlier value.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveJsonDataAction(
    private val jsonData: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.watchTimeData] = jsonData
    }
}
