/*
 * Reusable edit transform for a DataStore edit call that writes the JSON string under whichever
 * String key the caller supplies, inserting or replacing.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class SetPreferenceLambda constructor(
    private val key: Preferences.Key<String>,
    private val jsonData: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[key] = jsonData
    }
}
