/*
 * The lazily built parts of the ad setup, picked by kind: the consent manager (11; the platform's
 * kind 5 reads the same one, so the splash and the ad requests wait on one consent flow), the
 * placement checker (7), the last show time per ad unit (12), the shown reward ad's log lines
 * (26 granted, 27 not granted) and the reward outcome's log lines (28, 29). Kinds that are
 * declared but never read (4, 6, 13, 14) give null.
 */
package com.android.now.tellato.application

import com.android.now.tellato.core.advert.AdManager
import com.android.now.tellato.core.advert.AdShowChecker
import com.synerix.android.basead3.ump.CheckShowWindowContinuation

class AppLogAction<T>(val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        5 -> AdManager.configLazy.value
        7 -> AdShowChecker()
        11 -> CheckShowWindowContinuation()
        12 -> HashMap<String, Long>()
        26 -> "reward granted"
        27 -> "reward not granted"
        28 -> "rewarded unlock ad loaded, unlocking"
        29 -> "interstitial unlock ad loaded, showing it"
        else -> null
    } as T
}
