/*
 * Option lambdas handed to the ad SDK's initialization, chosen by kind. Kind 25 is the preload
 * choice that initAdSdk passes: every ad type's units load once the SDK is ready.
 */
package setup

import com.synerix.android.basead3.ad.base.AdType

class AdInitBlock(val kind: Int) : (AdType) -> Boolean {
    override fun invoke(adType: AdType): Boolean = when (kind) {
        25 -> true
        else -> throw IllegalArgumentException("AdInitBlock: no option for kind $kind")
    }
}
