/*
 * Reacts to a shown ad by refilling the other ad managers of its unit. Every other event falls
 * through to AbstractAdListener's empty defaults.
 */
package ads.listener

import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.platform.AdPlatformManager

internal class PlatformAdListener(private val adPlatformImpl: AdPlatformManager) : AbstractAdListener() {
    override fun onAdShown(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) {
        // After an ad is shown, reload the ads of this unit that have nothing ready
        val adMgr = adPlatformImpl.candidateManager.value
        // Returns early when the platform has no source manager yet, or when findOtherAdMgr gives
        // null.
        val list = adMgr?.findOtherCandidates(adUnitId, "") ?: return
        list.forEach {
            // Managers that already hold an ad keep it and are not reloaded.
            if (it.requestAd("", false) == null) {
                it.reloadAd()
            }
        }
    }
}
