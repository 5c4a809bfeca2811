/*
 * Edit transform for a DataStore edit call that writes its JSON string (the check-in rating
 * dialog state) under checkInRatingDialogState,
 * replacing any earlier value.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class DramaShowEvent constructor(
    private val jsonData: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceKeys.checkInRatingDialogState as Preferences.Key<String>] = jsonData
    }
}
