/*
 * Hosts the ShortPlay SDK's detail page in a FrameLayout container, with a Compose episode panel
 * drawn above it, and answers the SDK's listener callbacks. onCreate builds the views and launches
 * byteDramaPlayCoroutine, and loadPlayer then creates the SDK fragment, commits it and starts the
 * network watch. For each episode the SDK asks isNeedBlock. A blocked episode reaches
 * showAdIfNeed, which parks the SDK's listener in pendingUnlock until onEpisodeUnlocked arrives
 * for that same index. The side views made in onObtainPlayerControlViews are kept in fields and
 * refreshed from onShortPlayPlayed.
 */
package com.android.now.shortdrama.ui.screens.drama

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.android.now.shortdrama.data.resource.byte_.ByteDramaResControl
import com.android.now.shortdrama.ui.components.play.CustomCollectView
import com.android.now.shortdrama.ui.components.play.CustomEpisodesView
import com.android.now.shortdrama.ui.components.play.CustomErrorView
import com.android.now.shortdrama.ui.components.play.CustomLoadingView
import com.android.now.shortdrama.ui.components.play.CustomOverlayView
import com.android.now.shortdrama.ui.components.play.CustomShareView
import com.android.now.tellato.ui.screens.drama.collectNetworkState
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import display.SourceUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import logging.AnalyticsHub

/**
 * Plays a drama of the ShortPlay SDK in the SDK's detail page, from the record's episode on. The
 * page asks before each episode whether it is blocked; a locked one waits for the host's unlock.
 * The overlay and side buttons of the page are this activity's own views.
 */
class ByteDramaPlayActivity : ByteDramaPlayHost(), PSSDK.ShortPlayDetailPageListener {

    /**
     * Null until loadPlayer runs. isSdkReady, player and playFragment all read this one field.
     */
    @JvmField
    var shortPlayFragment: ShortPlayFragment? = null
    var playFragment: ShortPlayFragment?
        get() = shortPlayFragment
        set(value) { shortPlayFragment = value }
    /** A speed that came before the SDK's page: loadPlayer applies it. */
    var pendingSpeed: Float? = null
    /** The user picked another resolution (PlayerEventHandler); the network watch leaves it as picked after that. */
    @JvmField var userAdjustedManually = false
    /**
     * Aliases of userAdjustedManually, so setting resolutionChanged sets the same flag that
     * hasSwitchedResolution reads.
     */
    var resolutionChanged: Boolean
        get() = userAdjustedManually
        set(value) { userAdjustedManually = value }
    val hasSwitchedResolution: Boolean get() = userAdjustedManually
    var resolutionApplied = false
    var playStarted = false
    /** The SDK's detail page is up: loadPlayer has put it in. */
    val isSdkReady: Boolean get() = shortPlayFragment != null
    /** The network watch (collectNetworkState) runs; loadPlayer starts it once. */
    @JvmField var networkMonitoring = false
    /** The SDK's page, under the name PlayActivityAction's log reads. */
    val player: ShortPlayFragment? get() = shortPlayFragment
    /** The speed a new SDK page starts at: a speed that came before it, else the drama's. */
    val initialSpeed: Float get() = pendingSpeed ?: playbackSpeed
    /** The immersive helper, under the name UnlockRewardCoroutine uses. */
    val pager get() = pagerState
    /**
     * Read from the view model's speed flow on every access, so it follows later speed changes.
     */
    val playbackSpeed: Float get() = viewModel.speedFlow.value
    private var overlay: CustomOverlayView? = null
    private var collect: CustomCollectView? = null
    private var episodes: CustomEpisodesView? = null
    private var share: CustomShareView? = null
    private var loading: CustomLoadingView? = null
    private var error: CustomErrorView? = null
    private lateinit var container: FrameLayout
    /**
     * Holds the episode the SDK is waiting on and the listener that releases it. Only one is held,
     * and a newer showAdIfNeed call replaces it.
     */
    private var pendingUnlock: Pair<Int, PSSDK.ShortPlayBlockResultListener>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // Without a record there is nothing to play, so the activity closes before building any
        // view.
        if (dramaRecord == null) {
            finish()
            return
        }
        // The id must be set because loadPlayer's fragment transaction replaces into the container
        // by this id.
        container = FrameLayout(this).apply { id = View.generateViewId() }
        val root = FrameLayout(this)
        root.addView(container, FrameLayout.LayoutParams(-1, -1))
        // The episode panel's Compose view is added after the container, so it draws above the
        // SDK's page.
        root.addView(ComposeView(this).apply { setContent { EpisodePanelSheet(this@ByteDramaPlayActivity) } })
        setContentView(root)
        // Back presses reach ByteBackCallback only while this activity is at least started.
        onBackPressedDispatcher.addCallback(this, ByteBackCallback(this))
        // Kind 1 of PlayerEventHandler receives the current speed before any SDK page exists.
        PlayerEventHandler(this, 1).invoke(viewModel.speedFlow.value)
        lifecycleScope.launch { byteDramaPlayCoroutine() }
    }

    /** The network manager that CoinPreferenceCollector's collectNetworkState reads. */
    val networkManager get() = com.android.now.shortdrama.core.manager.NetworkManager.getInstance(this)

    /** Puts the SDK's detail page for the record's drama into the container, at its episode and second. */
    fun loadPlayer() {
        val record = dramaRecord ?: return
        val config = PSSDK.DetailPageConfig.Builder()
            .startPlayIndex(record.episodeIndex.coerceAtLeast(1))
            .build()
        val fragment = PSSDK.createDetailFragment(ByteDramaResControl.toShortPlay(record.dramaDetail), config, this)
        shortPlayFragment = fragment
        AnalyticsHub.tag("s_speed")
        AnalyticsHub.debug(PlayActivityAction(this, 2))
        // initialSpeed prefers pendingSpeed, so it has to be read before the next line clears
        // pendingSpeed.
        fragment.setVideoSpeed(initialSpeed)
        pendingSpeed = null
        // commitNow runs the transaction synchronously, so the seek below is made on a fragment
        // that is already attached.
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        // A saved second of 0 or less leaves the episode starting from its beginning.
        if (record.playTimeSeconds > 0) fragment.setCurrentPlayTimeSeconds(record.playTimeSeconds)
        // The SDK's page is ready: the network watch starts, once.
        AnalyticsHub.tag("s_resolution")
        AnalyticsHub.debug(PlayActivityAction(this, 3))
        // The flag stops a second loadPlayer call from launching a second network collector.
        if (!networkMonitoring) {
            networkMonitoring = true
            lifecycleScope.launch { collectNetworkState() }
        }
    }

    fun startPlayback() = loadPlayer()

    /**
     * The overlay is still null here if the SDK has not yet asked for its control views, and then
     * only the handler receives the speed.
     */
    override fun onSpeedInit(speed: Float) {
        PlayerEventHandler(this, 0).invoke(speed)
        overlay?.setSpeed(speed)
    }

    /**
     * The smooth flag is ignored, and the SDK page jumps straight to index.
     */
    override fun switchToEpisode(index: Int, smooth: Boolean) {
        shortPlayFragment?.startPlayIndex(index)
    }

    fun selectEpisode(index: Int, smooth: Boolean) = switchToEpisode(index, smooth)

    fun showEpisodeDialog(tab: Int) = showEpisodePanel(tab)

    /** The episode the SDK's page waits for is read again and plays once it is unlocked (the unlock dialog's reward). */
    fun playPendingUnlock() {
        // Nothing happens unless an episode is parked. The unlocked count is fetched again because
        // a reward may have just unlocked it.
        val index = pendingUnlock?.first ?: return
        lifecycleScope.launch {
            viewModel.fetchUnlockedEpisodeCount()
            if (viewModel.isEpisodeUnlocked(index)) onEpisodeUnlocked(index)
        }
    }

    /** Plays episode [index], which an unlock by coins just opened. */
    fun playEpisode(index: Int, smooth: Boolean) = onEpisodeUnlocked(index)

    /**
     * Only the index the SDK is waiting on releases its listener. Any other index goes to the base
     * class, which drops its cached play info and switches to it.
     */
    override fun onEpisodeUnlocked(index: Int) {
        val pending = pendingUnlock
        if (pending != null && pending.first == index) {
            pendingUnlock = null
            // pendingUnlock is cleared before the listener is told true, so a repeated unlock of
            // the same index takes the base path.
            pending.second.onShortPlayUnlocked(true)
        } else {
            super.onEpisodeUnlocked(index)
        }
    }

    override fun onStop() {
        super.onStop()
        // History is saved each time the activity stops.
        viewModel.saveHistory()
    }

    /**
     * Blocks whenever the view model's current unlock count does not cover index, without fetching
     * the count first.
     */
    override fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean = !viewModel.isEpisodeUnlocked(index)

    override fun showAdIfNeed(shortPlay: ShortPlay, index: Int, listener: PSSDK.ShortPlayBlockResultListener) {
        // The listener is parked before the check because the unlock may finish later, through the
        // dialog or by coins, and then arrive through onEpisodeUnlocked.
        pendingUnlock = index to listener
        lifecycleScope.launch {
            // If the episode is still locked, isEpisodeUnlocked starts the unlock itself and
            // returns false.
            if (isEpisodeUnlocked(index)) onEpisodeUnlocked(index)
        }
    }

    override fun onObtainPlayerControlViews(): List<View> {
        // Builds bottom-end layout params with a bottom margin in dp. Share at 46, episodes at 126
        // and collect at 210 stack upward along the right edge.
        val bottomEnd = { bottom: Int ->
            FrameLayout.LayoutParams(-2, -2, android.view.Gravity.BOTTOM or android.view.Gravity.END).apply {
                bottomMargin = SourceUtils.dpToPx(this@ByteDramaPlayActivity, bottom)
                rightMargin = SourceUtils.dpToPx(this@ByteDramaPlayActivity, 8)
            }
        }
        val overlayView = CustomOverlayView(this).apply {
            configure("player", true, false)
            setOnBackClick { onBackPressedDispatcher.onBackPressed() }
            setOnUserInteraction(PlayerEventHandler(this@ByteDramaPlayActivity, 2))
            setOnSpeedChanged(PlayerEventHandler(this@ByteDramaPlayActivity, 3))
            setOnResolutionChanged(PlayerEventHandler(this@ByteDramaPlayActivity, 4))
            setOnEpisodesClick(PlayerEventHandler(this@ByteDramaPlayActivity, 5))
            setOnExpandDescClick { showEpisodePanel(0) }
            onSynopsisClick = { showEpisodePanel(0) }
            playerFragment = shortPlayFragment
            setSpeed(playbackSpeed)
            setResolution(viewModel.resolutionFlow.value)
        }
        overlay = overlayView
        // The overlay is registered by weak reference in the host's list, which onDestroy clears.
        listeners.add(WeakReference(overlayView))
        collect = CustomCollectView(this).apply { source = "player"; layoutParams = bottomEnd(210) }
            .also { callbacks.add(WeakReference(it)) }
        episodes = CustomEpisodesView(this).apply {
            source = "player"
            layoutParams = bottomEnd(126)
            setOnEpisodeViewClick(PlayerEventHandler(this@ByteDramaPlayActivity, 5))
        }
        share = CustomShareView(this).apply { source = "player"; layoutParams = bottomEnd(46) }
        loading = CustomLoadingView(this).apply { source = "player" }
        error = CustomErrorView(this).apply {
            source = "player"
            visibility = View.GONE
            setOnRetryClick {
                visibility = View.GONE
                // Retry restarts the episode the SDK page is currently on.
                shortPlayFragment?.let { it.startPlayIndex(it.currentPlayIndex) }
            }
        }
        return listOfNotNull(overlayView, collect, episodes, share, loading, error)
    }

    override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int, episodeData: EpisodeData) {
        // Without a current drama in the view model nothing is updated, and the loading view also
        // stays as it is.
        val drama = viewModel.currentDrama.value ?: return
        viewModel.currentIndex.value = index
        // Saving progress and preloading neighbouring episodes run in separate coroutines, so
        // neither delays the view refresh below.
        lifecycleScope.launch { saveProgressCoroutine() }
        lifecycleScope.launch { preloadAdjacentEpisodes(index, drama.dramaCount, drama.id) }
        loading?.visibility = View.GONE
        error?.visibility = View.GONE
        overlay?.let {
            it.drama = drama
            it.episode = index
            it.refresh()
            it.onPlayStarted()
        }
        collect?.bind(drama, index)
        episodes?.let { it.drama = drama; it.episode = index }
        share?.let { it.drama = drama; it.episode = index }
    }

    override fun onProgressChange(shortPlay: ShortPlay, index: Int, position: Int, duration: Int) {
        overlay?.onProgressChanged(position, duration)
        viewModel.updatePlayProgress(index, position, duration, null)
    }

    /**
     * Returns false after hiding the loading view and showing the error view, whose retry restarts
     * the current episode.
     */
    override fun onPlayFailed(errorInfo: PSSDK.ErrorInfo?): Boolean {
        AnalyticsHub.tag("s_dramaPlay")
        AnalyticsHub.warn { "play failed: $errorInfo" }
        loading?.visibility = View.GONE
        error?.visibility = View.VISIBLE
        return false
    }

    /**
     * The remaining SDK callbacks are left empty.
     */
    override fun onItemSelected(position: Int, type: PSSDK.ShortPlayDetailPageListener.ItemType, index: Int) {}

    override fun onVideoPlayStateChanged(shortPlay: ShortPlay, index: Int, state: Int) {}

    override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {}

    override fun onEnterImmersiveMode() {}

    override fun onExitImmersiveMode() {}

    override fun onVideoInfoFetched(shortPlay: ShortPlay, index: Int, info: PSSDK.VideoPlayInfo) {}

    override fun onOverScroll(direction: Int) {}
}
