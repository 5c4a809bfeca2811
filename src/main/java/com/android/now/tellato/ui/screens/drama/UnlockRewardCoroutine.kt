/*
 * Opens the unlock dialog for one ShortPlay. It first reads an int from AppPreferences and a
 * reward value from the view model, and logs both. It then builds the dialog's callbacks around
 * the activity, unlockStarIndex and index, and passes them to showUnlockDialog with those two
 * values. When showUnlockDialog returns null, a warning is logged, the view model is set to not
 * playing, and the pager receives e(false).
 */
package com.android.now.tellato.ui.screens.drama

import analytics.AnalyticsHub
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PrefsLogAction
import com.android.now.tellato.data.repository.DramaResControl
import com.android.now.shortdrama.presentation.viewmodel.PlaybackEventLambda
import com.android.now.shortdrama.ui.screens.drama.PlayActivityAction
import com.android.now.shortdrama.ui.screens.drama.PlayLogMessage
import com.android.now.shortdrama.ui.screens.drama.showUnlockDialog
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.CoroutineScope
import com.android.now.shortdrama.ui.screens.drama.RewardCallback

class UnlockRewardCoroutine(
    private val activity: ByteDramaPlayActivity,
    private val shortPlay: ShortPlay,
    private val unlockStarIndex: Int,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentTime = AppPreferences.readInt()
        val tempValue = activity.viewModel.fetchRewardValue()
        val analyticsHub = AnalyticsHub.INSTANCE
        analyticsHub.tag("s_Reward")
        val prefsLogAction = PrefsLogAction(currentTime, tempValue, 15)
        analyticsHub.info(prefsLogAction)

        // toDramaDetail must return a detail for this ShortPlay. A null result throws
        // NullPointerException here, before any callback or dialog is created.
        val dramaDetail = DramaResControl.toDramaDetail(shortPlay)!!
        val sensorsData = RewardCallback(activity)
        val cb1 = PlaybackEventLambda(unlockStarIndex, index, 2, activity)
        val cb2 = PlayActivityAction(activity, 4)
        // The same currentTime and tempValue that were just logged are handed to the dialog, so
        // the log entry matches what the dialog receives.
        val interstitial = showUnlockDialog(activity, dramaDetail, unlockStarIndex, { cb1() }, sensorsData, { cb2() }, currentTime, tempValue)
        if (interstitial == null) {
            val analyticsHub2 = AnalyticsHub.INSTANCE
            analyticsHub2.tag("s_unlock")
            val playLogAction = PlayLogMessage(27)
            analyticsHub2.warn(playLogAction)
            activity.viewModel.setPlaying(false)
            // pager is nullable; when it is null, only the view model is paused.
            activity.pager?.e(false)
        }
    }
}
