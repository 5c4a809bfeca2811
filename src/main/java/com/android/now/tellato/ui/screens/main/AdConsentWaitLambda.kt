/*
 * Looks up the current ad platform's consent manager and suspends until its awaitConsent call
 * returns for this activity, passing 10000L along with the activity.
 */
package com.android.now.tellato.ui.screens.main

import com.android.now.tellato.core.advert.AdPlatformFactory
import com.synerix.android.basead3.ump.UmpConsentManager
import kotlinx.coroutines.CoroutineScope

class AdConsentWaitLambda(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val platform = AdPlatformFactory.platform.value
        val umpManager: UmpConsentManager = platform.configLazy.value
        umpManager.awaitConsent(activity, 10000L)
    }
}
