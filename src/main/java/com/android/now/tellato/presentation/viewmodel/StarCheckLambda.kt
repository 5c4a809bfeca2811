/*
 * Decides whether to show the star prompt for the current coin count. If it should, the prompt is
 * marked as shown and opened on the main dispatcher. Each step logs under the s_Star tag, and
 * shouldPromptStar is consulted before markStarPrompted.
 */
package com.android.now.tellato.presentation.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.android.now.tellato.core.advert.AdvertExposureEvent
import com.android.now.tellato.data.CoinsChangedEvent
import com.android.now.tellato.data.local.preferences.AppPreferences
import analytics.AnalyticsHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StarCheckLambda(
    private val viewModel: RewardsViewModel,
    private val activity: FragmentActivity,) {
    suspend fun invoke() {
        val t = AnalyticsHub.instance
        // This cast runs outside the try, so a failure here reaches the caller.
        val c = viewModel.coins.value as Int
        try {
            t.tag("s_Star")
            t.info(CoinsChangedEvent(c, 18))
            val flag = AppPreferences.shouldPromptStar(c)
            t.tag("s_Star")
            t.debug(AdvertExposureEvent(flag, 6))
            if (!flag) return
            // The prompt is marked before the dialog coroutine starts, so the mark stays even if
            // the dialog fails.
            AppPreferences.markStarPrompted(c)
            t.tag("s_Star")
            t.debug(LogMessageLambda(15))
            // launch returns at once, so exceptions inside the dialog coroutine are not caught by
            // this try block.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // 使用单例调用弹窗
                com.android.now.shortdrama.presentation.viewmodel.ActivityLaunchLambda(activity)()
            }
        } catch (e: Exception) {
            t.tag("s_Star")
            // Exceptions from the preference calls or the logging are logged and swallowed, so
            // invoke returns normally.
            t.error(e, LogMessageLambda(16))
        }
    }
}
