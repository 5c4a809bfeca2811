/*
 * Generic edit action that writes one value under one key inside a MutablePreferences edit,
 * overwriting whatever was stored there.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceEditAction(private val key: Preferences.Key<Any?>, private val value: Any?) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[key] = value
    }
}
