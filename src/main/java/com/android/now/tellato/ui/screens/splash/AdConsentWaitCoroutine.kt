/*
 * A suspend lambda, run from the splash screen, that takes the consent manager from the ad
 * provider and suspends until that manager's consent wait returns.
 */
package com.android.now.tellato.ui.screens.splash

import com.android.now.tellato.core.advert.AdManager
import com.android.now.tellato.core.advert.AdvertProvider
import kotlinx.coroutines.CoroutineScope

class AdConsentWaitCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both casts are unchecked, so a value of another type throws ClassCastException.
        val consentManager = (AdvertProvider.adManager.value as AdManager).consentManager.value
            as com.synerix.android.basead3.ump.l_2
        // Waits for the consent flow, giving up after 3 seconds.
        consentManager.awaitConsent(activity, 3000L)
    }
}
