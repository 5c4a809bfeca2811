/*
 * Adapts the Mobile Ads initialization callback to an InitCompletionAction, running it once the
 * SDK reports completion.
 */
package com.synerix.android.admob3.platform

import com.synerix.android.basead3.platform.InitCompletionAction
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdMobInitListener(private val onSuccess: InitCompletionAction) : OnInitializationCompleteListener{
    override fun onInitializationComplete(status: InitializationStatus) {
        // The status is ignored, so the action runs regardless of individual adapter results.
        onSuccess.invoke()
    }
}
