/*
 * Toggles the auto-unlock-episode preference by saving the inverse of the view model's current
 * autoUnlockFlow value, which is read once on each call.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys

class AutoUnlockToggleLambda(
    private val viewModel: DramaPlayerViewModel,
) {
    suspend operator fun invoke() {
        AppPreferences.putValue(PreferenceKeys.autoUnlockEpisode, !viewModel.autoUnlockFlow.value, "设置自动解锁开关")
    }
}
