/*
 * Saves a chosen color scheme from a coroutine. It sets the repository's scheme state before
 * starting the suspending DataStore preferences edit, so the state changes even if that edit is
 * still pending or throws.
 */
package com.android.now.uicomponent.theme.setting

import androidx.datastore.preferences.core.edit
import com.android.now.uicomponent.theme.ColorSchemeEntity

class SaveColorSchemeAction(
    val colorSchemeEntity: ColorSchemeEntity,
) {
    suspend operator fun invoke() {
        with(ThemeSettings.getThemeRepository()) {
            schemeState.value = colorSchemeEntity
            this.dataStore.value.edit {
                it.loadColorScheme(colorSchemeEntity)
            }
        }
    }
}
