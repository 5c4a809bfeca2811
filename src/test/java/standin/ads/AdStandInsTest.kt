package standin.ads

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.basead3.ump.UmpConsentManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad stand-ins: consent settles through the consent flow, a rewarded ad plays its callbacks. */
@RunWith(RobolectricTestRunner::class)
class AdStandInsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun adRequestsWaitForTheConsentFlowWhichFindsConsentNotRequired() {
        AppContextHolder.create(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val consent = UmpConsentManager()
        var allowed: Boolean? = null
        MainScope().launch { allowed = consent.requestConsent() }
        idle()
        assertNull(allowed)

        MainScope().launch { consent.awaitConsent(activity, 3000L) }
        idle()
        assertEquals(true, allowed)
        assertEquals(1, consent.fetchConsentStatus(true))
    }

    @Test
    fun aRewardedAdLoadsAndShowsOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded: RewardedAd? = null
        RewardedAd.load(activity, "unit", AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                loaded = ad
            }
        })
        idle()
        val ad = loaded!!
        val events = mutableListOf<String>()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { events += "shown" }
            override fun onAdImpression() { events += "impression" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
            override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) { events += "failed" }
        }
        ad.onPaidEventListener = OnPaidEventListener { events += "paid ${it.valueMicros}" }
        ad.show(activity) { events += "reward ${it.type} ${it.amount}" }
        idle()
        assertEquals(listOf("shown", "impression", "paid 1000", "reward Reward 1", "dismissed"), events)

        ad.show(activity) { events += "reward again" }
        idle()
        assertEquals("failed", events.last())
    }
}
