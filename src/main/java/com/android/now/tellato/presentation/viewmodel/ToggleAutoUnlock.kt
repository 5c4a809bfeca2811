/*
 * Flips the auto-unlock setting by reading the owner's autoUnlockFlow value, negating it and
 * storing the result under PreferenceKeys.autoUnlockEpisode.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys

/**
 * 自动解锁开关Handler
 *
 * 读取当前自动解锁状态，将取反后的值持久化存储。
 */
class ToggleAutoUnlock internal constructor
    (
    private val owner: AutoUnlockViewModel
)
{

    suspend operator fun invoke() {
        // The cast throws if the flow holds null or a non-Boolean value.
        val current = owner.autoUnlockFlow.value as Boolean
        val newValue = !current

        // 持久化存储
        AppPreferences.putValue(
            PreferenceKeys.autoUnlockEpisode, newValue,
            "设置自动解锁开关"
        )
    }
}
