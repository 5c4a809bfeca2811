/*
 * Edit action that stores the given string under the recommendWatchedRecords key and replaces any
 * earlier value.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

class JsonDataEditAction(private val jsonData: String) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.recommendWatchedRecords] = jsonData
    }
}
