/*
 * Each call builds a new AdCandidateSelector from the platform's ads and show config, or returns
 * null while that config is null.
 */
package com.synerix.android.basead3.platform

import com.synerix.android.admob3.platform.AdMobPlatform
import com.synerix.android.basead3.ad.candidate.AdCandidateSelector

class CandidateSelectorInitializer(
    private val platform: AdPlatformManager,
) : () -> AdCandidateSelector? {
    override fun invoke(): AdCandidateSelector? {
        return platform.adShowConfig.value
            ?.let {
                AdCandidateSelector((platform as AdMobPlatform).lazyAds.value, it)
            }
    }
}
