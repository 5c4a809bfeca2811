package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.tellato.core.advert.AdManager
import com.android.now.tellato.core.advert.GOLD_AD

/** Shows the interstitial when one is ready (isAdLoaded shows it) and waits until it is closed. */
suspend fun showInterstitialCoroutine() {
    if (AdManager.isAdLoaded(GOLD_AD.adId, "InterstitialUnlock")) AdManager.awaitAdClosed(GOLD_AD.adId)
}
