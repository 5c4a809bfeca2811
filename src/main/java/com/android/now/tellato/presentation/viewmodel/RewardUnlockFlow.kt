/*
 * Runs one coin-paid unlock of the episode at index for the given view model and reports each
 * outcome to unlockCallBack. The view model's unlocking flag stops overlapping runs. An episode
 * that is already unlocked is skipped. Coins are spent only when the user is logged in,
 * auto-unlock is on and the stored coin count covers the price. Every callback runs on
 * Dispatchers.Main, and onStop follows every attempt that reaches the coin call.
 */
package com.android.now.tellato.presentation.viewmodel

import analytics.AnalyticsHub
import com.android.now.tellato.core.advert.AdvertExposureEvent
import com.android.now.tellato.data.CoinsChangedEvent
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.shortdrama.presentation.viewmodel.UnlockCallback
import com.android.now.shortdrama.presentation.viewmodel.UnlockCoinsLambda
import com.android.now.shortdrama.presentation.viewmodel.UnlockEpisodeContinuation
import com.android.now.shortdrama.presentation.viewmodel.UnlockStartLambda
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardUnlockFlow(
    private val index: Int,
    private val viewModel: DramaPlayerViewModel,
    private val unlockCallBack: UnlockCallback
) {

    /**
     * This must be called from a coroutine, because it switches to Dispatchers.Main before each
     * callback.
     */
    suspend fun run() {
        val logger = AnalyticsHub
        // A run that is already in progress makes this call return at once without touching the
        // flag, so repeated triggers collapse into one run.
        if (viewModel.unlockingFlag.get()) {
            logger.setTag("s_unlock")
            logger.debug(UnlockEpisodeContinuation(14))
            return
        } else {
            viewModel.setUnlocking(true)
        }
            val alreadyUnlocked = viewModel.isEpisodeUnlocked(index)
            logger.setTag("s_unlock")
            logger.info(AdvertExposureEvent(alreadyUnlocked, 5))
            // Returning here invokes no callback at all.
            if (alreadyUnlocked){ return }

        val loggedIn = viewModel.userState.isLoggedIn.value
        val autoUnlock = AppPreferences.instance.readBoolean()
        val coins = AppPreferences.instance.readInt()
        val price = DramaPlayerViewModel.getUnlockEpisodeReward()
        logger.setTag("s_Reward")
        logger.debug(RewardStatus(coins, price, loggedIn, autoUnlock ))
        // Only continue to the paid unlock when both flags are set and the stored count reaches the price
        if (loggedIn && autoUnlock && coins >= price) {
            withContext(Dispatchers.Main) {
                UnlockStartLambda(unlockCallBack)(this)
            }
        } else {
            withContext(Dispatchers.Main) {
                com.android.now.shortdrama.presentation.viewmodel.UnlockCompleteLambda(unlockCallBack)(this)
            }
            return
        }
        logger.setTag("s_Reward")
        logger.info(CoinsChangedEvent(price, 14))
        try {
            // getOrNull turns a failed Result into null, which takes the else branch just like a
            // response whose success is false.
            val now = viewModel.unlockByCoin().getOrNull()
            if (now?.success == true) {
                withContext(Dispatchers.Main) {
                    UnlockCoinsLambda(price, viewModel, unlockCallBack)(this)
                }
            } else {
                withContext(Dispatchers.Main) {
                    UnlockCompleteLambda(unlockCallBack)()
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                UnlockResetLambda(unlockCallBack)()
            }
            CrashReporter.report(e, null)
        } finally {
            withContext(Dispatchers.Main) {
                unlockCallBack.onStop()
            }
        }
    }

}
