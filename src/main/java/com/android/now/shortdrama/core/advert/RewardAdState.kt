package com.android.now.shortdrama.core.advert

import com.android.now.tellato.core.advert.GOLD_AD
import com.android.now.tellato.core.advert.ShowUnlockAdAction
import com.android.now.tellato.core.advert.UNLOCK_AD
import java.util.WeakHashMap
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The unlock dialog's names for RewardAdManager's AdLoadState: a preload or a load reads LOADING,
 * a ready ad LOADED, a failed load that may be tried again ERROR, and the unlock given after the
 * last failed try REWARDED. The manager never publishes CLOSED.
 */
enum class RewardAdState { IDLE, LOADING, LOADED, ERROR, REWARDED, CLOSED }

private fun AdLoadState.toRewardAdState(): RewardAdState = when (this) {
    AdLoadState.IDLE -> RewardAdState.IDLE
    AdLoadState.PRELOADING, AdLoadState.LOADING -> RewardAdState.LOADING
    AdLoadState.SUCCESS -> RewardAdState.LOADED
    AdLoadState.RETRY -> RewardAdState.ERROR
    AdLoadState.UNLOCK -> RewardAdState.REWARDED
}

/** One derived flow a manager, kept while the manager lives and collected in its scope. */
private val adStates = WeakHashMap<RewardAdManager, StateFlow<RewardAdState>>()

val RewardAdManager.adState: StateFlow<RewardAdState>
    get() = synchronized(adStates) {
        adStates.getOrPut(this) {
            stateFlowReadOnly.map { it.toRewardAdState() }
                .stateIn(scope, SharingStarted.Eagerly, stateFlowReadOnly.value.toRewardAdState())
        }
    }

/** The dialog's unlock step (LambdaDispatcher kind 14) that a load hands its ad to; AdUnlockContent sets it. */
private val unlockSteps = WeakHashMap<RewardAdManager, (AdItem) -> Unit>()

var RewardAdManager.onUnlock: (AdItem) -> Unit
    get() = synchronized(unlockSteps) { unlockSteps[this] } ?: {}
    set(value) = synchronized(unlockSteps) { unlockSteps[this] = value }

/**
 * Starts a user-requested load of the unlock ads unless one is running; a load after a failed one
 * counts as the retry. handleUnlock or retryOrUnlock settles the state when it ends. While the
 * dialog's own preload runs, awaitUnlock waits for it instead of loading again.
 */
fun RewardAdManager.loadRewardAd() {
    if (userJob?.isActive == true) return
    if (stateFlow.value == AdLoadState.RETRY) retryCount++
    stateFlow.value = AdLoadState.LOADING
    val preloading = preloadJob?.isActive == true
    userJob = scope.launch {
        if (preloading) awaitUnlock(onUnlock) else ShowUnlockAdAction(this@loadRewardAd, onUnlock).run()
    }
}

/**
 * Shows the loaded unlock ad, the rewarded one first and the interstitial as its fallback
 * (isAdLoaded shows the ad when it can), and waits for the reward once one is up.
 */
fun RewardAdManager.showRewardAd() {
    processing = AdManager.isAdLoaded(UNLOCK_AD.adId, "RewardUnlock") ||
        AdManager.isAdLoaded(GOLD_AD.adId, "InterstitialUnlock")
}
