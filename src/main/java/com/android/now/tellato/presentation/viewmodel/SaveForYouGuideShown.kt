/*
 * Marks the ForYou play guide as shown: it sets the owner's guideState to true, then persists the
 * same flag under PreferenceKeys.isForYouPlayGuideShow and logs. Any exception is logged under the
 * s_forYou tag rather than thrown.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import com.android.now.tellato.data.repository.reward.LogAction
import logcore.AppLogger2

/**
 * 保存 ForYou 页面引导已展示的状态
 */
class SaveForYouGuideShown
    (
    private val owner: LoadRewardCoinsContinuation

)
{
    suspend operator fun invoke()
    {
        try {
                // The in-memory state flips first, so it stays true even if the preference write
                // below fails.
                owner.guideState.value = true
                AppPreferences.putValue(
                    PreferenceKeys.isForYouPlayGuideShow,
                    true,
                    "保存ForYou页面引导展示"
                )
                AppLogger2.tag("s_forYou")
                AppLogger2.d(LogAction(28))
            } catch (e: Exception) {

                AppLogger2.tag("s_forYou")
                AppLogger2.e(e, LogAction(29))
            }
    }

}
