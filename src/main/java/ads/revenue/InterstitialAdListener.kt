/*
 * When an ad closes, reports success to the controller only for the GOLD_AD unit, then clears the
 * global current listener for any unit.
 */
package ads.revenue

import com.android.now.tellato.core.advert.GOLD_AD
import com.android.now.shortdrama.core.advert.listener.AdListenerBase
import com.android.now.shortdrama.core.advert.listener.AdListenerHolder
import com.synerix.android.basead3.ad.base.p_2

class InterstitialAdListener(val controller: InterstitialUnlockController) : AdListenerBase() {
    override fun onAdClosed(adType: p_2, adUnitId: String, placement: String) {
        super.onAdClosed(adType, adUnitId, placement)
        if (adUnitId == GOLD_AD.adId) {
            controller.onResult.invoke(true)
        }

        AdListenerHolder.current = null
    }
}
