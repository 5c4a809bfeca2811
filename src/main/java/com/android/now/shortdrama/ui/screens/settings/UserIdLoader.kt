/*
 * Reads the stored entries JSON untyped; callers cast it, as FeedbackSettings casts it to String.
 */
package com.android.now.shortdrama.ui.screens.settings

import com.android.now.shortdrama.data.local.preferences.AppPreferences

internal object UserIdLoader {
    suspend fun load(): Any? {
        return AppPreferences.instance.getUniqueUid()
    }
}
