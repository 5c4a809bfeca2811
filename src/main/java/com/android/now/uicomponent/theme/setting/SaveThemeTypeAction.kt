/*
 * Saves a theme type in the same order: the in-memory state first, then the suspending DataStore
 * edit, which has to run inside a coroutine.
 */
package com.android.now.uicomponent.theme.setting

import androidx.datastore.preferences.core.edit

class SaveThemeTypeAction(
    val type: Int,
) {
    suspend operator fun invoke() {
        with(ThemeSettings.getThemeRepository()) {
            themeTypeState.value = type
            this.dataStore.value.edit {
                it.loadThemeType(type)
            }
        }
    }
}
