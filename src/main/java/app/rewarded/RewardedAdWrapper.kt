package app.rewarded

import ads.AdEventCallback
import ads.FullScreenAdController
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.synerix.android.basead3.ad.base.AdSource
import com.synerix.android.basead3.ad.base.StarShowCoroutine
import com.synerix.android.basead3.findActivity
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import reward.RewardCallback

class RewardedAdWrapper(
    adType: StarShowCoroutine,
    adUnitId: String,
    platformImpl: AdPlatformManager,
    adImpl: RewardedAd
) : FullScreenAdController(adType, platformImpl, adUnitId) {

    /**
     * The paid listener is attached once at construction, so every impression of this ad reports
     * through it.
     */
    val rewardedAd: RewardedAd = adImpl.apply {
        onPaidEventListener = adLoader
    }

    var rewardListener: RewardCallback? = null

    override val content: AdSource
        get() = androidx.constraintlayout.compose.a_2.B(rewardedAd.responseInfo)

    /** A rewarded ad shows once. */
    override fun isValid(): Boolean = !isShowing

    /**
     * With no current activity nothing is recorded and false is returned. Placement and source are
     * recorded before showing, and tracking happens after. The earned reward is kept for the
     * dismissal, which reports it.
     */
    override fun showAd(placement: String): Boolean {
        val activity = findActivity(false) ?: return false
        setPlacement(placement)
        setMediation(content)
        rewardedAd.show(activity, OnUserEarnedRewardListener { item ->
            rewardListener = RewardCallback(item.type, item.amount, placement, content.name)
        })
        trackAdEvent(getPlatformName(), placement, content.name)
        return true
    }

    override fun getCallback(): FullScreenContentCallback? {
        return rewardedAd.fullScreenContentCallback
    }

    override fun attachCallback(callback: AdEventCallback) {
        // The callback is kept on the RewardedAd itself, so getCallback returns this same object.
        rewardedAd.fullScreenContentCallback = callback
    }
}
