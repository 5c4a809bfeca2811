/*
 * A suspend function object that writes one fixed string into a preferences edit, in the shape a
 * DataStore edit call takes as its transform.
 */
package com.android.now.windowcontrol.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Stores [value] under the string preference key [keyName].
 */
class WriteStatusLambda(
    private val keyName: String,
    private val value: String
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(mutablePreferences: MutablePreferences) {
        // The key is rebuilt from keyName on every call, and writing again to the same preferences
        // replaces the earlier value.
        val key = stringPreferencesKey(keyName)
        mutablePreferences[key] = value
    }
}
