/*
 * Records in check-in preferences that the coin-unlock dialog has been shown, by storing true
 * under hasShowCoinUnlockDialog with a descriptive label. Running it again rewrites the same
 * value.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.local.preferences.CheckInPreferences
import com.android.now.shortdrama.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.CoroutineScope

class SaveCoinUnlockLambda : suspend (CoroutineScope) -> Unit{
    override suspend operator fun invoke(scope: CoroutineScope) {
        val preferences = CheckInPreferences.instance
        preferences.putValue(
            PreferenceKeys.hasShowCoinUnlockDialog, true,
            "保存金币解锁弹窗展示"
        )
    }
}
