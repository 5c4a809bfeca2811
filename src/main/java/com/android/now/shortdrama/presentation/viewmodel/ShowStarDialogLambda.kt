/*
 * Queues the star-rating dialog on the home screen with the first-finished-watch source. It first
 * reads the gate flag from check-in preferences and logs it. If the flag is clear, it asks
 * CheckRateEligibility on the main dispatcher whether the dialog may show. When the check passes,
 * it enqueues a STAR HomeDialogState on the home view model's dialog queue. Any exception is
 * logged in the "s_Star" scope instead of reaching the caller.
 */
package com.android.now.shortdrama.presentation.viewmodel

import androidx.fragment.app.FragmentActivity
import com.android.now.shortdrama.core.advert.AdvertExposureEvent
import com.android.now.shortdrama.data.local.preferences.CheckInPreferences
import com.android.now.shortdrama.ui.screens.main.home.HomeDialogState
import com.android.now.shortdrama.ui.screens.main.home.HomeDialogType
import com.android.now.shortdrama.ui.star.CheckRateEligibility
import com.android.now.shortdrama.ui.star.FromValueHolder
import com.android.now.shortdrama.ui.star.StarRateAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking2.AnalyticsHub

// 显示星级对话框
class ShowStarDialogLambda( private val activity: FragmentActivity, private val owner: HomeViewModel): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val repeat = AnalyticsHub.instance

        try {
            val userCheckInPreferences = CheckInPreferences.instance
            val hasRated = userCheckInPreferences.readGateFlag()

            repeat.setScope("s_HomeDialog")
            repeat.logEvent(AdvertExposureEvent(hasRated, 4))

            // A set flag ends the block here, after the exposure event is already logged, so
            // nothing is queued.
            if (hasRated) {
                return
            }

            val source = FromValueHolder.FIRST_FINISHED_WATCH
            repeat.setScope("s_HomeDialog")
            repeat.logWith(StarRateAction(source, 0))

            // withContext suspends this block on Dispatchers.Main until the eligibility check
            // returns its Boolean.
            val isEligible = withContext(Dispatchers.Main, CheckRateEligibility(2, null))

            if (isEligible) {
                val currentTime = System.currentTimeMillis()
                // The timestamp records when the dialog was queued, not when it is displayed.
                val dialogState = HomeDialogState(
                    type = HomeDialogType.STAR,
                    timestamp = currentTime,
                    fromSource = FromValueHolder.FIRST_FINISHED_WATCH
                )

                owner.dialogQueue.enqueue(dialogState)

                repeat.setScope("s_HomeDialog")
                repeat.logEvent(WelcomeDialogCallback(dialogState, 0))
            }
        } catch (error: Exception) {
            repeat.setScope("s_Star")
            repeat.logError(error, UnlockEpisodeContinuation(8))
        }
    }
}
