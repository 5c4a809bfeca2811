/*
 * Marks one of three one-time prompts as already shown by writing true to its flag in
 * AppPreferences; each trigger source maps to exactly one preference key.
 */
package com.android.now.tellato.ui.star

import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys

suspend fun checkStarTrigger( starTriggerType: FromValueHolder){
    // Calling this twice for the same source just rewrites the same true value.
    when(starTriggerType) {
        FromValueHolder.SECOND_LAUNCH->{
            AppPreferences.putValue(PreferenceKeys.hasShownSecondLaunchDialog, true,"设置第二次启动弹窗状态")
        }
        FromValueHolder.FIRST_FINISHED_WATCH->{
            AppPreferences.putValue(PreferenceKeys.hasShownFirstFinishedWatchDialog, true,"设置第一次观看完成弹窗状态")
        }
        FromValueHolder.FIRST_FAVORITE->{
            AppPreferences.putValue(PreferenceKeys.hasShownFirstFavoriteDialog, true,"设置第一次收藏弹窗状态")
        }
    }
}
