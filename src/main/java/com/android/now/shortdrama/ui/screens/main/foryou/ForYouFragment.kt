/*
 * Shows a vertical pager of dramas from the fragment-scoped ForYouViewModel, with guide, retry and
 * empty views layered over it. onViewCreated finds the views, starts awaitFeedLoad, registers the
 * page callback and collects uiState and dramas; an idle state with no items triggers checkAccess,
 * and onResume repeats that check or builds the adapter when items exist but feedAdapter is null.
 * onPause reports watchTimeMillis and pauses the current page's player, and detail results arrive
 * through detailLauncher into detailData.
 */
package com.android.now.shortdrama.ui.screens.main.foryou

import adapter.FeedPagerState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.input.pointer.p_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.android.now.shortdrama.R
import com.android.now.shortdrama.core.advert.AdvertExposureEvent
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.repository.drama.DramaRecordCallback
import com.android.now.shortdrama.ext.collectWithLifecycle
import com.android.now.shortdrama.presentation.viewmodel.ForYouViewModel
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel
import com.android.now.shortdrama.ui.screens.drama.FeedLogEvent
import com.android.now.shortdrama.ui.screens.drama.NetworkResponseHolder
import com.android.now.shortdrama.ui.screens.drama.PageChangeDispatcher
import com.android.now.shortdrama.ui.screens.drama.buildPlayIntent
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AnalyticsHub
import util.BundleUtils

class ForYouFragment : Fragment() {

    val feedViewModel: ForYouViewModel by viewModels()
    /**
     * Scoped to the host activity, so all its fragments share one instance, unlike feedViewModel,
     * which lives and dies with this fragment.
     */
    val adViewModel: HomeViewModel by activityViewModels()

    lateinit var viewPager: ViewPager2
    /**
     * Null until setupFeedAdapter sees a non-empty drama list, and again after onDestroyView;
     * onResume treats null plus existing items as the cue to build it.
     */
    var feedAdapter: FeedPagerState? = null

    var currentPosition: Int = 0
    var currentFragment: Fragment? = null

    /**
     * Last DetailHolder returned with RESULT_OK by the detail screen; onResume sends its item id
     * as drama_id.
     */
    var detailData: DetailHolder? = null

    var loadingView: View? = null
    var loadingAnimation: LottieAnimationView? = null
    /**
     * Set once awaitFeedLoad has settled (feed empty, or overlay shown or hidden) so later calls
     * return at once; onDestroy resets it to false.
     */
    var feedEnded = false

    var emptyView: View? = null
    var emptyActionView: View? = null
    var retryView: View? = null
    var retryAnimation: LottieAnimationView? = null

    var hasSwitchedTab = false
    /**
     * Sent as a string in feed_player_video_watch_time on every pause and then zeroed, so each
     * event holds only what was added since the previous pause.
     */
    var watchTimeMillis = 0L
    var lastSelectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        feedViewModel.initialize()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; a cancelled result or missing drama_data extra leaves
     * detailData unchanged.
     */
    val detailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                val data = result.data?.getParcelableExtra<DetailHolder>("drama_data")
                if (data != null) {
                    detailData = data
                }
            }
        }

    /**
     * With an empty drama list nothing is built and feedAdapter keeps its old value; onResume
     * calls this again while feedAdapter is still null.
     */
    fun setupFeedAdapter() {
        val dramaList = feedViewModel.dramas.value
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(CheckShowWindowContinuation(2, dramaList))
        if (dramaList.isNotEmpty()) {
            feedAdapter = FeedPagerState(
                fragment = this,
                dramas = dramaList,
                onEpisodeClick = UnlockEpisodeContinuation(this, 4),
                onFavoriteClick = ForYouFragmentAction(this, 2),
                onScrollToEnd = UnlockEpisodeContinuation(this, 5)
            )
            viewPager.adapter = feedAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(FeedLogEvent(7))
        return inflater.inflate(R.layout.fragment_for_you, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Skips the default state saving.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, null)
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(StarWindowChecker(9))

        // requireViewById throws if the pager id is missing; a limit of 2 keeps up to two pages on
        // each side of the current one alive.
        viewPager = view.requireViewById(R.id.view_pager)
        viewPager.setOffscreenPageLimit(2)
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        // this.view is already the inflated layout here; a missing id leaves the field null, and
        // the show and hide helpers then do nothing.
        loadingView = this.view?.findViewById(R.id.loading_view)
        loadingAnimation = this.view?.findViewById(R.id.loading_animation)
        loadingView?.setOnClickListener(ClaimRewardContinuation(this, 1))
        retryView = this.view?.findViewById(R.id.retry_view)
        retryAnimation = this.view?.findViewById(R.id.retry_animation)

        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(FeedLogEvent(15))
        emptyView = this.view?.findViewById(R.id.empty_view)
        emptyActionView = this.view?.findViewById(R.id.empty_action)
        emptyActionView?.setOnClickListener(ClaimRewardContinuation(this, 0))
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(FeedLogEvent(8))

        // Runs in the fragment's lifecycleScope, which is cancelled in onDestroy; the polling in
        // awaitFeedLoad suspends in delay, so cancellation stops it there.
        lifecycleScope.launch { awaitFeedLoad() }
        viewPager.registerOnPageChangeCallback(PageChangeDispatcher(this, 2))
        val currentState = feedViewModel.uiState.value
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(CompleteRewardAdContinuation(currentState, 0))
        // Items present need nothing; an idle empty state calls checkAccess; an empty state still
        // loading is left to the collectors below.
        if (currentState.items.isNotEmpty()) {
            AnalyticsHub.tag("s_forYou")
            AnalyticsHub.debug(CompleteRewardAdContinuation(currentState, 1))
        } else if (!currentState.loading) {
            AnalyticsHub.tag("s_forYou")
            AnalyticsHub.debug(FeedLogEvent(6))
            feedViewModel.checkAccess()
        }
        feedViewModel.uiState.collectWithLifecycle(this, UnlockEpisodeContinuation(this, 0))
        feedViewModel.dramas.collectWithLifecycle(this, UnlockEpisodeContinuation(this, 1))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.info(FeedLogEvent(14))
        val detail = detailData?.item
        // episode_id is always 1; drama_id comes from the last returned detail, falling back to a
        // blank string when none has come back.
        val params = BundleUtils.bundleOf("drama_id" to (detail?.id ?: ""), "episode_id" to "1")
        AnalyticsHub.tag("s_EventAgent")
        p_2.e("feed_player_page_view", params, AnalyticsHub).a
            .zzh("feed_player_page_view", params)
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(FeedLogEvent(19))
        val currentState = feedViewModel.uiState.value

        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(CompleteRewardAdContinuation(currentState, 6))
        // Example: items empty and loading false calls checkAccess; items empty and loading true
        // does nothing; items present with feedAdapter null, as after onDestroyView, rebuilds the
        // pager.
        if (currentState.items.isEmpty() && !currentState.loading) {
            AnalyticsHub.tag("s_forYou")
            AnalyticsHub.debug(StarWindowChecker(1))
            feedViewModel.checkAccess()
        } else if (currentState.items.isNotEmpty() && feedAdapter == null) {
            AnalyticsHub.tag("s_forYou")
            AnalyticsHub.debug(StarWindowChecker(6))
            setupFeedAdapter()
        }
    }

    fun openDramaDetail(drama: DramaRecord) {
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(DramaRecordCallback(drama, 5))
        // requireContext throws when the fragment is not attached; the result comes back through
        // detailLauncher into detailData.
        val playIntent = buildPlayIntent(requireContext(), drama)
        detailLauncher.launch(playIntent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(StarWindowChecker(8))
        // Only view-bound state is reset; the view models survive, and onResume can rebuild the
        // adapter against the next viewPager.
        hasSwitchedTab = false
        currentFragment = null
        lastSelectedPosition = -1
        feedAdapter = null
    }

    override fun onPause() {
        super.onPause()
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(FeedLogEvent(9))
        val params = BundleUtils.bundleOf("time" to watchTimeMillis.toString())
        AnalyticsHub.tag("s_EventAgent")
        p_2.e("feed_player_video_watch_time", params, AnalyticsHub).a
            .zzh("feed_player_video_watch_time", params)
        watchTimeMillis = 0L
        // Copied to a local so the type checks can smart-cast it; only ShortPlayFragment and
        // NetworkResponseHolder pages are paused, and a null currentPlayer() skips the pause.
        val fragment = currentFragment
        if (fragment != null) {
            AnalyticsHub.tag("s_forYou")
            AnalyticsHub.debug(ForYouFragmentAction(this, 1))
            if (fragment is ShortPlayFragment) {
                fragment.pausePlay()
            } else if (fragment is NetworkResponseHolder) {
                fragment.currentPlayer()?.pause()
            }
        } else {
            AnalyticsHub.tag("s_forYou")
            AnalyticsHub.warn(FeedLogEvent(21))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(StarWindowChecker(7))
        // Each hide helper runs before its references are dropped, so Lottie animations get
        // cancelled; helpers return early on a null view.
        hideLoadingView()
        loadingView = null
        loadingAnimation = null
        feedEnded = false
        hideRetryView()
        retryView = null
        retryAnimation = null
        hideEmptyView()
        emptyView = null
        emptyActionView = null
    }

    /**
     * Example: loading true with no items polls every 100 ms; if items stay empty, feedEnded
     * becomes true and no overlay shows, otherwise the guide check runs. A caught exception leaves
     * feedEnded unchanged.
     */
    suspend fun awaitFeedLoad() {
        if (feedEnded) {
            AnalyticsHub.tag("s_forYou")
            AnalyticsHub.debug(FeedLogEvent(25))
            return
        }
        try {
            val uiState = feedViewModel.uiState.value
            if (uiState.loading || uiState.items.isEmpty()) {
                AnalyticsHub.tag("s_forYou")
                AnalyticsHub.debug(FeedLogEvent(26))
                // Polls until the running load has finished.
                while (feedViewModel.uiState.value.loading) {
                    delay(100)
                }
                if (feedViewModel.uiState.value.items.isEmpty()) {
                    AnalyticsHub.tag("s_forYou")
                    AnalyticsHub.debug(FeedLogEvent(27))
                    feedEnded = true
                    return
                }
            }
        } catch (e: Exception) {
            AnalyticsHub.tag("s_forYou")
            AnalyticsHub.error(e, StarWindowChecker(0))
            return
        }
        // Reaching here means items were present after the load check, so the overlay decision is
        // made only for a non-empty feed.
        try {
            val adUnlocked = feedViewModel.guideState.value
            AnalyticsHub.tag("s_forYou")
            AnalyticsHub.debug(AdvertExposureEvent(adUnlocked, 20))
            // The guide overlay (loadingView) shows while the guide has not been shown yet;
            // either way feedEnded becomes true.
            if (!adUnlocked) {
                AnalyticsHub.tag("s_forYou")
                AnalyticsHub.debug(FeedLogEvent(28))
                showLoadingView()
            } else {
                AnalyticsHub.tag("s_forYou")
                AnalyticsHub.debug(FeedLogEvent(29))
                hideLoadingView()
            }
            feedEnded = true
        } catch (e: Exception) {
            AnalyticsHub.tag("s_forYou")
            AnalyticsHub.error(e, StarWindowChecker(0))
        }
    }

    fun showLoadingView() {
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(ForYouFragmentAction(this, 3))
        // No-op when loadingView was never found or was released in onDestroy.
        val view = loadingView ?: return
        view.visibility = View.VISIBLE
        loadingAnimation?.apply {
            playAnimation()
        }
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(StarWindowChecker(5))
    }

    fun hideLoadingView() {
        // Hiding also cancels the Lottie animation so it does not keep running behind a gone view.
        val view = loadingView ?: return
        view.visibility = View.GONE
        loadingAnimation?.apply {
            cancelAnimation()
        }
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(FeedLogEvent(23))
    }

    fun hideRetryView() {
        val view = retryView ?: return
        view.visibility = View.GONE
        retryAnimation?.apply {
            cancelAnimation()
        }
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(FeedLogEvent(18))
    }

    fun hideEmptyView() {
        val view = emptyView ?: return
        view.visibility = View.GONE
        AnalyticsHub.tag("s_forYou")
        AnalyticsHub.debug(FeedLogEvent(20))
    }
}
