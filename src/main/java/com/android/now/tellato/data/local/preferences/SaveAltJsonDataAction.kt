/*
 * Edit step that writes the given string under dramaPlayRecords as is, without parsing it,
 * replacing any earlier value.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SaveAltJsonDataAction(
    private val jsonData: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.dramaPlayRecords] = jsonData
    }
}
