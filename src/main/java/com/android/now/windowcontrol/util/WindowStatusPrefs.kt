/*
 * Declares one app-wide preferences DataStore for window configuration and a helper that reads a
 * single string from any preferences DataStore.
 */
package com.android.now.windowcontrol.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.firstOrNull

/**
 * The delegate keeps one DataStore per process for this name; when the stored file is found
 * corrupt, the handler replaces its data with empty preferences.
 */
val Context.windowConfigDataStore:
        DataStore<Preferences> by preferencesDataStore(
    name = "window_config_datastore",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
)

/**
 * Reads the string stored under [key], or null when nothing has been emitted yet.
 */
suspend fun readString(dataStore: DataStore<Preferences>, key: String): String? {
    val prefs = dataStore.data.firstOrNull()
    // Yields null when no data arrived and also when the key is absent.
    return prefs?.get(stringPreferencesKey(key))
}
