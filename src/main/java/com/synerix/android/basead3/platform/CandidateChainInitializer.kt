/*
 * Builds a CompositeAdListener over three listeners in fixed order: a no-op one, an analytics
 * tracker fed the platform's analytics value, and a listener bound to the platform itself. Each
 * call yields a new chain.
 */
package com.synerix.android.basead3.platform

import app.analytics.AdEventTracker
import ads.listener.AdEventListener
import ads.listener.CompositeAdListener
import ads.listener.NoOpAdListener
import ads.listener.PlatformAdListener

internal class CandidateChainInitializer(
    private val platform: AdPlatformManager,
) : () -> CompositeAdListener {
    override fun invoke(): CompositeAdListener {
        return CompositeAdListener(
            mutableListOf<AdEventListener>(
                NoOpAdListener(),
                AdEventTracker(platform.analytics.value),
                PlatformAdListener(platform)
            )
        )
    }
}
