package app.rewarded

import adbase.DetailContinuation
import adbase.FullScreenAd
import com.synerix.android.basead3.FeedListContinuation
import com.synerix.android.basead3.ad.base.AdSource
import com.synerix.android.basead3.ad.base.StarShowCoroutine
import com.synerix.android.basead3.platform.AdPlatformManager
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import reward.RewardCallback

class RewardedAdWrapper(
    adType: StarShowCoroutine,
    adUnitId: String,
    platformImpl: AdPlatformManager,
    adImpl: RewardedAd
) : FullScreenAd(adType, platformImpl, adUnitId) {

    /**
     * The paid listener is attached once at construction, so every impression of this ad reports
     * through it.
     */
    val rewardedAd: RewardedAd = adImpl.apply {
        onPaidEventListener = paidEventListener
    }

    var rewardListener: RewardCallback? = null

    override val responseInfo: AdSource
        get() = androidx.constraintlayout.compose.a_2.B(rewardedAd.responseInfo)

    override val isExpired: Boolean
        get() = !isValid

    /**
     * With no current activity nothing is recorded and false is returned. Placement and source are
     * recorded before showing, and tracking happens after.
     */
    override fun show(placement: String): Boolean {
        val activity = FeedListContinuation.currentActivity(false) ?: return false
        recordPlacement(placement)
        recordAdSource(responseInfo)
        rewardedAd.show(activity, androidx.compose.foundation.text.r2_2(14, this, placement))
        trackShow(showInfo(), placement, responseInfo.name)
        return true
    }

    override fun getFullScreenCallback(): FullScreenContentCallback? {
        return rewardedAd.fullScreenContentCallback
    }

    override fun setFullScreenCallback(callback: DetailContinuation?) {
        // The callback is kept on the RewardedAd itself, so getFullScreenCallback returns this
        // same object.
        rewardedAd.fullScreenContentCallback = callback
    }
}
