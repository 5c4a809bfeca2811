/*
 * Edit transform for a DataStore edit call that writes its JSON string under dramaShowEventKey,
 * replacing any earlier value.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

class DramaShowEvent constructor(
    private val jsonData: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[ClaimDailyRewardContinuation.dramaShowEventKey] = jsonData
    }
}
