/*
 * Shows a full-screen, transparent dialog that runs the rewarded-ad unlock for a drama episode.
 * onCreate reads the drama detail (from JSON) and the unlock index out of the arguments.
 * onCreateView hosts AdUnlockContent, which gets this fragment so the UI can reach its fields and
 * requestUnlock. onViewCreated attaches the activity as ad host to the lazily built
 * RewardAdManager and starts a reward-ad preload only when no ad is ready and no preload is
 * running. It also may show an interstitial once currentIndex reaches interstitialThreshold.
 */
package com.android.now.shortdrama.ui.screens.drama

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import adhost.AdHost
import analytics.AnalyticsHub
import com.android.now.shortdrama.core.advert.AdManager
import com.android.now.shortdrama.core.advert.RewardAdManager
import com.android.now.shortdrama.core.advert.RewardType
import com.android.now.shortdrama.core.advert.unlockAdCoroutine
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ext.appJson
import com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel
import com.android.now.shortdrama.presentation.viewmodel.showInterstitialCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 激励广告解锁弹窗
 */
class AdPresenter : DialogFragment() {

    /**
     * Scoped to the hosting activity, so the interstitial launched in its viewModelScope keeps
     * running after this dialog is dismissed.
     */
    val viewModel: DramaPlayerViewModel by activityViewModels()

    var shortPlay: DramaDetailData? = null
    var unlockIndex: Int = 0
    var listener: UnlockListener? = null
    /**
     * Callers set currentIndex and interstitialThreshold before the view is created; onViewCreated
     * reads them only once.
     */
    var currentIndex: Int = 0
    var interstitialThreshold: Int = 0
    var rewardCallback: () -> Unit = {}
    var dismissCallback: () -> Unit = {}
    /** Set by showUnlockDialog: run when the user starts watching the ad. */
    var onStartWatchAd: () -> Unit = {}
    var onRewardCallBack: OnRewardCallback by ::rewardCallback
    var onClose: () -> Unit by ::dismissCallback
    /** Set by showUnlockDialog: the coin balance and the coin price of one episode shown. */
    var titleResId: Int = 0
    var closeResId: Int = 0
    /**
     * Built on first access, so one manager, and one preloadJob slot, exists per dialog instance.
     */
    val adManager by lazy { RewardAdManager() }

    /**
     * The flow runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
     * destroyed; index is only logged here.
     */
    fun requestUnlock(
        rewardType: RewardType,
        index: Int
    ) {
        AnalyticsHub.logger.tag("s_unlock")
        AnalyticsHub.logger.debug {
            "requestUnlock: rewardType=$rewardType, index=$index, unlockIndex=$unlockIndex"
        }
        // 激励广告
        lifecycleScope.launch(Dispatchers.Main) {
            runRewardAdvert(this@AdPresenter, rewardType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsHub.logger.tag("s_ad")
        AnalyticsHub.logger.debug { "onCreate" }

        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar)

        // With no arguments, shortPlay stays null and unlockIndex keeps 0.
        arguments?.let { args ->
            var data: DramaDetailData? = null
            // Bad JSON is logged and swallowed, leaving shortPlay null instead of failing dialog
            // creation.
            try {
                val json = args.getString("arg_short_play")
                if (!json.isNullOrEmpty()) {
                    data = appJson.decodeFromString(DramaDetailData.serializer(), json)
                }
            } catch (e: Exception) {
                Log.e("JsonExtraCompat", "Failed to deserialize JSON for key: arg_short_play", e)
            }
            shortPlay = data
            unlockIndex = args.getInt("arg_unlock_index", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AnalyticsHub.logger.tag("s_ad")
        AnalyticsHub.logger.debug { "onCreateView" }
        // Reuses an existing view if there is one, otherwise builds a ComposeView and hands it to
        // the content along with this fragment.
        val adComposeView = view ?: requireContext()
            .run(::ComposeView)
            .also { composeView ->
                composeView.setContent {
                    AdUnlockContent(this@AdPresenter, composeView)
                }
            }
        return adComposeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AnalyticsHub.logger.tag("s_ad")
        AnalyticsHub.logger.debug { "view state changed" }
    }

    override fun onStart() {
        super.onStart()
        // Outside taps cannot dismiss the dialog, so it closes only through its own UI.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A transparent, match-parent window lets the Compose content fill the screen over the
            // player.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        AnalyticsHub.logger.tag("s_ad")
        AnalyticsHub.logger.debug { "view state changed" }
        super.onViewCreated(view, savedInstanceState)
        // The host is attached only when the activity implements AdHost; otherwise the manager's
        // host stays as it was.
        val host = activity as? AdHost
        if (host != null) {
            val hostManager = adManager
            AnalyticsHub.logger.info { "attach host: $host" }
            hostManager.host = host
        }
        // Both availability results are only logged, not used to gate anything below.
        val rewardAvailable = AdManager.canShowAd("<REWARD_AD_UNIT_ID>", "RewardUnlock", true)
        val interAvailable = AdManager.canShowAd("<INTERSTITIAL_AD_UNIT_ID>", "InterstitialUnlock", true)
        AnalyticsHub.logger.tag("s_ad")
        AnalyticsHub.logger.debug {
            "RewardUnlock=$rewardAvailable, InterstitialUnlock=$interAvailable"
        }

        val advertManager = adManager
        AnalyticsHub.logger.tag("s_ad")
        AnalyticsHub.logger.debug { "preload" }
        AnalyticsHub.logger.tag("s_ad")
        AnalyticsHub.logger.info { "host=${advertManager.host}" }
        AnalyticsHub.logger.tag("s_ad")
        AnalyticsHub.logger.info { "preloadJob=${advertManager.preloadJob}" }
        AnalyticsHub.logger.tag("s_ad")
        AnalyticsHub.logger.info { "scope=${advertManager.scope}" }
        // If a reward ad is ready, nothing is loaded. If a preload job exists and is active, it is
        // left alone. Otherwise (job null or finished) a new preload starts.
        if (AdManager.isReady("<REWARD_AD_UNIT_ID>")) {
            AnalyticsHub.logger.tag("s_ad")
            AnalyticsHub.logger.info { "reward ad ready" }
        } else {
            advertManager.preloadJob
                ?.takeIf(Job::isActive)
                ?.let {
                    AnalyticsHub.logger.tag("s_ad")
                    AnalyticsHub.logger.info { "preload running" }
                } ?: run {
                AnalyticsHub.logger.tag("s_ad")
                AnalyticsHub.logger.info { "start preload" }
                // Cancelling a finished job does nothing; this just drops the old reference before
                // replacing it.
                advertManager.preloadJob?.cancel(null)
                // Launched in the manager's scope rather than lifecycleScope, so it is not tied to
                // this view.
                advertManager.preloadJob = advertManager.scope.launch {
                    advertManager.unlockAdCoroutine()
                }
                AnalyticsHub.logger.tag("s_ad")
                AnalyticsHub.logger.info { "preload started" }
            }
        }
        // A threshold of 0 turns interstitials off. Example: threshold 5 with currentIndex 5 shows
        // one, while currentIndex 4 does not.
        if (interstitialThreshold > 0 && currentIndex >= interstitialThreshold) {
            viewModel.viewModelScope.launch {
                showInterstitialCoroutine()
            }
        }
    }

    companion object {
        /**
         * Static and shared by every dialog instance; it starts as DIRECT.
         */
        @JvmField
        var selectedRewardType: RewardType = RewardType.DIRECT
    }
}
