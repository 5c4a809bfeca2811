/*
 * Exercises the ad layer on one AdMobPlatform whose module has two app-open units, open1 and
 * open2, both with passthrough set. The tests cover load retries, fallback between units, showing
 * an app-open ad in CustomOpenAdActivity, taking background time off the shown progress, and the
 * native interstitial's countdown and skip. They also cover paid values adding up in shared
 * preferences and the consent wait's time-out. Tests that set BaseAd.platform put it back to null
 * at their end. The main looper is advanced by hand through idle.
 */
package com.synerix.android.basead3

import aderror.AdErrorData
import aderror.AdLoadException
import admodule.AppAdModule
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.TextView
import ads.AdEventCallback
import ads.listener.AbstractAdListener
import ads.nativead.NativeAdProvider
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.now.shortdrama.core.advert.listener.AdLogListener
import model.AdValue
import com.android.now.tellato.core.advert.AdSettings
import com.synerix.android.admob3.ad.appopen.AdmobAppOpenAd
import com.synerix.android.admob3.ad.appopen.AppOpenAdLoader
import com.synerix.android.admob3.ad.appopen.AppOpenAdManager
import com.synerix.android.admob3.platform.AdMobPlatform
import com.synerix.android.basead3.ad.base.AdEntityInfo
import com.synerix.android.basead3.ad.base.AdLoaderBase
import com.synerix.android.basead3.ad.base.AdType
import com.synerix.android.basead3.ad.base.LoadedAd
import com.synerix.android.basead3.ui.CustomNativeIntAdActivity
import com.synerix.android.basead3.ui.CustomOpenAdActivity
import com.synerix.android.basead3.ump.UmpConsentManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.UserMessagingPlatform
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nativeads.NativeAdLoader
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad layer's rules, driven directly on the ad SDK stand-ins (all ads stay intercepted). */
@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val platform = AdMobPlatform(AppAdModule(listOf("open1", "open2").associateWith {
        AdEntityInfo(it, AdType.AppOpen, passthrough = true) }), AdSettings())

    /**
     * Runs the main-looper tasks due within ms of simulated time; with 0, only those already due
     * run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Loads through [loader] as AdManager does, failing the first [failures] attempts. */
    private fun load(loader: AdLoaderBase, tries: Int, failures: Int, errors: MutableList<Throwable>): LoadedAd? {
        var attempts = 0
        // Wraps loader so that its first failures calls throw a no-fill AdLoadException and later
        // calls delegate; attempts counts every call.
        val failing = object : AdLoaderBase(platform, loader.adType) {
            override suspend fun loadAd2(context: Context, adId: String): LoadedAd? =
                if (attempts++ < failures) throw AdLoadException(AdErrorData(3, "no fill", "test"), adId)
                else loader.loadAd2(context, adId)
        }
        var ad: LoadedAd? = null
        MainScope().launch {
            // runCatching keeps a failure from escaping the coroutine, so a load that never
            // succeeds leaves ad null, while errors gathers what the error callback receives.
            runCatching { ad = failing.loadWithRetry(app, "open1", tries, true, {}, { errors += it }) }
        }
        idle()
        // With 3 tries and 2 failures, min(3, 3) = 3 calls and the last succeeds; with 2 tries and
        // 2 failures, min(2, 3) = 2 calls and both fail.
        assertEquals(minOf(tries, failures + 1), attempts)
        return ad
    }

    @Test
    fun theLoaderRetriesAndOnlyTheLastFailureIsReported() {
        val errors = mutableListOf<Throwable>()
        assertTrue(load(AppOpenAdLoader(platform, AdType.AppOpen), 3, 2, errors) is AdmobAppOpenAd)
        assertTrue(errors.isEmpty())
        assertNull(load(AppOpenAdLoader(platform, AdType.AppOpen), 2, 2, errors))
        assertEquals(1, errors.size)
    }

    @Test
    fun aUnitFallsBackToTheOtherAppOpenUnitsAndTheGateInterceptsAll() {
        val selector = platform.candidateManager.value!!
        // Only open2 is returned as another candidate; the unit asked for is left out.
        assertEquals(listOf("open2"), selector.findOtherCandidates("open1", "OpenAd").map { it.adUnitId })
        assertNull(selector.pickAd("open1", "OpenAd"))
        assertEquals(AdType.AppOpen, platform.getAppOpenAd()!!.adType)
    }

    @Test
    fun theAppOpenAdShowsThroughCustomOpenAdActivity() {
        BaseAd.platform = platform
        val host = Robolectric.buildActivity(CustomOpenAdActivity::class.java).setup().get()
        assertTrue("intercepted: the host closes at once", host.isFinishing)

        val manager = platform.lazyAds.value!!["open1"] as AppOpenAdManager
        val ad = load(AppOpenAdLoader(platform, AdType.AppOpen), 1, 0, mutableListOf()) as AdmobAppOpenAd
        // The manager's current ad and callback are attached before showing, so the show's events
        // reach the manager.
        manager.currentAd = ad
        ad.attachCallback(manager.callback)
        assertTrue(ad.showAd("OpenAd"))
        // The unit is marked loaded after the show, so the assertion below sees the shown ad
        // remove it.
        platform.loadedUnits.add(AdType.AppOpen)
        assertTrue("back is held while the ad shows", host.onKeyDown(KeyEvent.KEYCODE_BACK, null))
        idle()
        assertTrue(ad.isShowing)
        assertFalse(AdType.AppOpen in platform.loadedUnits)
        assertFalse(ad.isValid())
        BaseAd.platform = null
    }

    @Test
    fun timeAwayWhileAnAdShowsIsTakenOffItsShownTime() {
        BaseAd.platform = platform
        val shown = mutableListOf<Long>()
        platform.adTracker.implListeners += object : AbstractAdListener() {
            override fun onAdShown(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String) {}
            override fun onAdProgress(platform: String, adType: AdType, adUnitId: String, placement: String, adSource: String, progress: Long) { shown += progress }
        }
        val ad = AdEventCallback(AdType.AppOpen, platform, "open1")
        // Full-screen show and impression start the shown time. The observer's onStop and onStart
        // bracket the 5000 ms spent in the background.
        ad.onAdShowedFullScreenContent()
        ad.onAdImpression()
        val observer = OpenAdLifecycleObserver()
        idle(1000)
        observer.onStop(ProcessLifecycleOwner.get())
        idle(5000)
        observer.onStart(ProcessLifecycleOwner.get())
        idle(1000)
        ad.onAdDismissedFullScreenContent()
        // 1000 ms before the stop plus 1000 ms after the start gives 2000; the 5000 ms away are
        // not counted.
        assertEquals(listOf(2000L), shown)
        BaseAd.platform = null
    }

    @Test
    fun theNativeInterstitialCountsDownAndSkips() {
        NativeAds.ad = load(NativeAdLoader(platform, AdType.Native, null), 1, 0, mutableListOf()) as NativeAdProvider
        BaseAd.platform = platform
        val skipped = open(Intent())
        assertTrue((skipped.findViewById<FrameLayout>(2131362331)!!.getChildAt(0)) is NativeAdView)
        assertTrue(AdType.Interstitial in platform.loadedUnits)
        val seconds = skipped.findViewById<TextView>(R.id.tvSeconds)!!
        // Each countdown text call returns a higher number, so changed text after one second shows
        // the countdown ran.
        val before = seconds.text.toString()
        idle(1000)
        assertNotEquals(before, seconds.text.toString())
        skipped.findViewById<FrameLayout>(R.id.flSkip)!!.performClick()
        assertTrue(skipped.isFinishing)
        assertFalse(AdType.Interstitial in platform.loadedUnits)

        // With native_int_timing_count 3, the page should still be open at 2000 ms and closed by
        // 3500 ms.
        val timed = open(Intent().putExtra("native_int_timing_count", 3))
        idle(2000)
        assertFalse(timed.isFinishing)
        idle(1500)
        assertTrue("the countdown closes the page", timed.isFinishing)
        BaseAd.platform = null
    }

    private fun open(intent: Intent): NativeAds {
        val controller = Robolectric.buildActivity(NativeAds::class.java, intent)
        // The AppCompat theme is set on the activity before setup runs its creation.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        return controller.setup().get()
    }

    @Test
    fun paidValuesAddUpToOneTotalRevenueReportAtItsThreshold() {
        val prefs = app.getSharedPreferences("ad_value_2022", Context.MODE_PRIVATE)
        val paid = { v: Double -> AdLogListener.onAdLoaded("Admob", AdType.Reward, "u", "p", "Admob", AdValue(v, "USD", "ESTIMATED")) }
        // The first 0.006 becomes the stored revenue and appears in the first time record.
        paid(0.006)
        assertEquals(0.006f, prefs.getFloat("ad_time_record_revenue", 0f), 1e-6f)
        assertTrue(prefs.getString("ad_time_record_1", "")!!.contains("0.006"))
        // 0.006 + 0.006 = 0.012 is over 0.01, so the reported flag is expected to be set.
        paid(0.006)
        assertTrue("over 0.01: reported once", prefs.getBoolean("ad_total_revenue_value", false))
        // After the report, a payment of 1.0 should leave the stored revenue at 0.006.
        paid(1.0)
        assertEquals(0.006f, prefs.getFloat("ad_time_record_revenue", 0f), 1e-6f)
    }

    @Test
    fun theConsentWaitGivesUpAtItsTimeOut() {
        UserMessagingPlatform.getConsentInformation(app).reset()
        val ump = UmpConsentManager()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val start = System.nanoTime()
        // The main thread is held, so the consent update cannot answer before the time-out.
        runBlocking { ump.awaitConsent(activity, 300L) }
        // Nanoseconds divided by 1 000 000 give milliseconds: the wait should last at least the
        // 300 ms time-out and less than 3 s.
        assertTrue((System.nanoTime() - start) / 1_000_000 in 300L..3000L)
        assertTrue("ad requests go on after the wait", runBlocking { ump.requestConsent() })
    }

    /**
     * Reads its ad from the companion's ad field and numbers each countdown text call 1, 2, 3 and
     * on, so every tick shows as a change.
     */
    class NativeAds : CustomNativeIntAdActivity() {
        private var shown = 0
        override fun getAdConfig(): NativeAdProvider? = ad
        override fun getCountdownText(): CharSequence = "${++shown}"

        companion object { var ad: NativeAdProvider? = null }
    }
}
