/*
 * Plays a short drama one episode per vertical page, driving a single Tencent TXVodPlayer across
 * the PagerHolder pages of a ViewPager2. Episode changes go through switchToEpisode or
 * handleEpisodeClick, which call scrollToPage and reloadPlayer. reloadPlayer waits for the page
 * holder to attach, fetches play info and binds the player to that holder's video view.
 * preloadEpisodes fetches play info for neighbouring episodes in the background. scrollToPage
 * writes currentPage and reloadPlayer reads it, so a scroll must come before its reload.
 */
package com.android.now.shortdrama.ui.screens.drama

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.now.shortdrama.core.advert.isAdPlaying
import com.android.now.shortdrama.core.manager.NetworkManager
import com.android.now.shortdrama.data.model.DramaRecord
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.AppLogger

class TXDramaPlayActivity : ByteDramaPlayHost() {

    /**
     * Episode index last set by scrollToPage; the pager item it selects is this value minus one.
     */
    var currentPage = 0
    lateinit var vodPlayer: TXVodPlayer
    var viewPager: ViewPager2? = null
    lateinit var pagerAdapter: DramaPagerAdapter
    /**
     * Sent as the "time" value of the watch-time event in onStop, then reset to zero.
     */
    var watchTime = 0

    lateinit var networkManager: NetworkManager
    /** Whether the network manager reports a connection. */
    val networkAvailable: Boolean get() = networkManager.networkState.value.isConnected
    var isLoading = false
    val pageCache = SparseArray<Any>()
    val pageStateCache = SparseArray<Any>()
    val pendingItems = CopyOnWriteArrayList<Any>()
    val loadedItems = CopyOnWriteArrayList<Any>()

    /**
     * Scrolls only when index differs from currentPage and never reloads the player; runCatching
     * swallows any exception from the scroll.
     */
    override fun switchToEpisode(index: Int, smooth: Boolean) {
        runCatching {
            if (currentPage != index) {
                AppLogger.tag("s_unlock")
                AppLogger.info { "switch to index: $index" }
                scrollToPage(index, smooth)
            } else {
                AppLogger.tag("s_unlock")
                AppLogger.info { "already on current page" }
            }
        }
    }

    /**
     * Returns false while an ad is playing without calling isEpisodeUnlocked; otherwise it returns
     * true once that call finishes, and its result is not used.
     */
    fun tryUnlock(index: Int): Boolean {
        if (isAdPlaying()) {
            AppLogger.tag("s_ad")
            AppLogger.debug { "ad is playing" }
            return false
        }
        // runBlocking holds the calling thread until the suspend call returns.
        runBlocking {
            isEpisodeUnlocked(index)
        }
        AppLogger.tag("s_unlock")
        AppLogger.info { "进入解锁 index: $index DialogState: true" }
        return true
    }

    /**
     * Returns early when there is no record or drama detail, and does nothing when the drama count
     * is zero or unknown. For index 5 it requests drama-level info, then episodes 4 and 6, in that
     * order on the IO dispatcher.
     */
    fun preloadEpisodes(index: Int) {
        val data = (dramaRecord ?: return).dramaDetail ?: return
        val dramaId = data.id
        val total = viewModel.currentDrama.value?.dramaCount ?: 0
        if (total > 0) {
            lifecycleScope.launch(Dispatchers.IO) {
                getVodPlayUrl(1, dramaId)
                getVodPlayUrl(2, dramaId, index - 1)
                getVodPlayUrl(2, dramaId, index + 1)
            }
        }
    }

    /**
     * A click on the current episode only resumes the player and preloads neighbours; any other
     * index also reloads the player without the smooth start.
     */
    fun handleEpisodeClick(index: Int) {
        if (viewModel.currentIndex.value == index) {
            AppLogger.tag("s_unlock")
            AppLogger.info { "当前集 DialogState: true" }
            vodPlayer.resume()
            preloadEpisodes(index)
        } else {
            // tryUnlock returns false only while an ad plays, and only then is the clicked index
            // written straight into the view model.
            if (!tryUnlock(index)) {
                viewModel.currentIndex.value = index
            }
            preloadEpisodes(index)
            scrollToPage(index, false)
            reloadPlayer(false)
            AppLogger.tag("s_unlock")
            AppLogger.info { "非当前集 DialogState: true" }
        }
    }

    /**
     * Falls back to position 0 when the pager is not set.
     */
    fun getCurrentHolder(): PagerHolder? {
        return getHolder(viewPager?.currentItem ?: 0)
    }

    /**
     * The pager's first child is cast to RecyclerView to look up the holder; a missing pager, an
     * unbound position or a failed cast all end in null.
     */
    fun getHolder(index: Int): PagerHolder? {
        return runCatching {
            val recyclerView = viewPager?.getChildAt(0) as RecyclerView
            recyclerView.findViewHolderForAdapterPosition(index) as PagerHolder
        }.getOrNull()
    }

    /**
     * The adapter is refreshed before the resume coroutine runs, so its pages reflect the new
     * record.
     */
    // Named apart from the inherited dramaRecord's setter, which has the same JVM signature.
    @JvmName("applyDramaRecord")
    fun setDramaRecord(newRecord: DramaRecord) {
        // A new drama starts with no episode begun.
        startedEpisode = 0
        viewModel.initDrama(newRecord)
        pagerAdapter.notifyDataSetChanged()
        lifecycleScope.launch(Dispatchers.Main) {
            ResumeEpisodeCoroutine(this@TXDramaPlayActivity).run()
        }
    }

    /** Opens the unlock dialog for episode [index], showing the balance read before. */
    fun rewardUnlockCoroutine(shortPlay: com.android.now.shortdrama.data.resource.control.DramaDetailData, balance: Int, index: Int) =
        showUnlock(shortPlay, index, balance)

    override fun onSpeedInit(speed: Float) {
        if (::vodPlayer.isInitialized) vodPlayer.setRate(speed)
    }

    /** The episode of this drama whose play has begun since playEpisode last loaded one (PlayBeginMainTask). */
    var startedEpisode = 0

    /** The episode on screen: the one scrollToPage last selected. */
    val currentEpisode: Int get() = currentPage

    /**
     * Plays episode [index]: the pager moves there if it is elsewhere, and the page
     * load (EpisodePlaybackLoader) plays it, or asks for its unlock.
     */
    fun playEpisode(index: Int, isInit: Boolean = false) {
        // episodeStartCoroutine ends by asking for the episode that has just begun: it plays already.
        if (index == startedEpisode && vodPlayer.isPlaying) return
        startedEpisode = 0
        if (currentPage != index) scrollToPage(index, false)
        lifecycleScope.launch(Dispatchers.Main) { loadEpisodePlayback(this@TXDramaPlayActivity, index, isInit) }
    }

    fun reloadPlayer(smooth: Boolean) {
        vodPlayer.stopPlay(true)
        // Captured before the coroutine suspends, so a scroll during the wait of up to 200 ms does
        // not change which episode is requested.
        val page = currentPage
        lifecycleScope.launch {
            val holder = (awaitHolder(200) ?: return@launch)
            if (smooth) holder.setPlaying(true)
            // With no play info the method returns and leaves the player stopped from the stopPlay
            // call above.
            val info = getVodPlayUrl(vipFlag = 2, episodeIndex = page) ?: return@launch
            // H.265 streams get a config with setFirstStartPlayBeforeTime(1) and autoplay; other
            // streams clear the config and turn autoplay off.
            when {
                info.isH265 -> {
                    vodPlayer.setConfig(TXVodPlayConfig().apply { setFirstStartPlayBeforeTime(1) })
                    vodPlayer.setAutoPlay(true)
                }
                else -> {
                    vodPlayer.setConfig(null)
                    vodPlayer.setAutoPlay(false)
                }
            }
            vodPlayer.setPlayerView(holder.videoView)
            // Only the H.265 branch starts playback here; for other streams the player is only
            // bound to the view.
            if (info.isH265) {
                vodPlayer.startVodPlay(info)
            }
        }
    }

    /**
     * currentPage is set before the pager moves, so it changes even if setCurrentItem throws;
     * episode 3 selects pager item 2.
     */
    fun scrollToPage(index: Int, smooth: Boolean) {
        runCatching {
            currentPage = index
            viewPager?.setCurrentItem(index - 1, smooth)
        }
    }

    // Polls every 16 ms until the current page holder is attached or the timeout runs out.
    suspend fun awaitHolder(timeoutMs: Long): PagerHolder? {
        // elapsed counts delays only, so a 200 ms timeout allows 13 lookups, at 0, 16, … 192,
        // before giving up.
        var elapsed = 0L
        while (elapsed < timeoutMs) {
            getCurrentHolder()?.let { return it }
            kotlinx.coroutines.delay(16)
            elapsed += 16
        }
        AppLogger.tag("s_dramaPlay")
        AppLogger.warn { "wait holder timeout: $timeoutMs" }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With null, the superclass restores no saved state; onSaveInstanceState below writes
        // nothing either.
        super.onCreate(null)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        AppLogger.tag("s_resolution")
        AppLogger.info { "full screen mode" }
        // Must be set before NetworkCollector starts and before onResume, since both call
        // refreshNetworkState on it.
        networkManager = NetworkManager.getInstance(this)
        lifecycleScope.launch {
            // run suspends while it collects, so this coroutine lasts as long as lifecycleScope.
            NetworkCollector(this@TXDramaPlayActivity).run()
        }
        AppLogger.tag("s_resolution")
        AppLogger.debug { "showSystemUI" }
        // The player is created before the pager adapter and the content, which reach it through
        // this activity.
        vodPlayer = TXVodPlayer(this).apply {
            enableHardwareDecode(true)
            setConfig(TXVodPlayConfig().apply {
                setConnectRetryCount(3)
                setTimeout(30)
            })
            setRenderMode(1)
            setBitrateIndex(-1)
            setAutoPlay(true)
            // The player's events (loading, begin, progress and watch time, end, errors) go to the
            // grab-bag holder's Tencent listener, which drives this activity.
            setVodListener(app.core2.TaggedHolder(this@TXDramaPlayActivity, 1))
        }
        pagerAdapter = DramaPagerAdapter(this)
        AppLogger.tag("s_immersive")
        AppLogger.debug { "初始化垂直滑动ViewPager2" }
        val helper = androidx.compose.foundation.pager.z_2(2)
        immersiveHelper = helper
        // Hides the system bars; the lambda is stored in the helper's g field, which onDestroy
        // sets back to null.
        val listener: () -> Unit = {
            WindowCompat.getInsetsController(window, window.decorView)
                .hide(WindowInsetsCompat.Type.systemBars())
        }
        helper.g = listener
        AppLogger.tag("s_immersive")
        AppLogger.debug { "immersive listener: $listener" }
        AppLogger.tag("s_dramaPlay")
        AppLogger.debug { "ByteDanceDramaPlayActivity dramaRecord" }
        lifecycleScope.launch(Dispatchers.IO) {
            // Falls back to episode 0 when the record has no episode index.
            viewModel.currentIndex.value = viewModel.getDramaRecord()?.episodeIndex ?: 0
        }
        setContent { ActivityContentLambda(this@TXDramaPlayActivity, 0).invoke(currentComposer, 0) }
        // Registering with this activity as the owner ties the back callback to its lifecycle.
        onBackPressedDispatcher.addCallback(this, DramaBackPressedCallback(this))
    }

    override fun onStop() {
        super.onStop()
        viewModel.saveHistory()
        // The player is paused before the event bundle is built.
        vodPlayer.pause()
        val bundle = bundleOf("time" to watchTime.toString(), "drama_id" to dramaRecord?.dramaDetail?.uniqueId)
        androidx.compose.ui.input.pointer.p_2.d(AppLogger, "s_EventAgent", "episode_player_video_watch_time", bundle).a
            .zzh("episode_player_video_watch_time", bundle)
        // Reset after reporting, so the next stop starts counting from zero.
        watchTime = 0
    }

    override fun onResume() {
        super.onResume()
        networkManager.refreshNetworkState()
        getCurrentHolder()?.let {
            // Playback restarts only if the user had not paused this page.
            if (!it.isPaused) it.setPlaying(true)
        }
        val dramaId = dramaRecord?.dramaDetail?.uniqueId
        val bundle = bundleOf("drama_id" to dramaId, "episode_id" to dramaRecord?.episodeIndex?.toString())
        androidx.compose.ui.input.pointer.p_2.d(AppLogger, "s_EventAgent", "episode_player_page_view", bundle).a
            .zzh("episode_player_page_view", bundle)
    }

    override fun onPause() {
        super.onPause()
        AppLogger.tag("s_dramaPlay")
        AppLogger.debug { "onPause" }
        immersiveHelper?.h(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        AppLogger.tag("s_dramaPlay")
        AppLogger.debug { "onDestroy" }
        // The helper is released and its listener and flag cleared before the player is stopped
        // and the record saved.
        immersiveHelper?.let {
            it.a()
            it.g = null
            it.b = false
            AppLogger.tag("s_immersive")
            AppLogger.debug { "immersive released" }
        }
        cachedItems.clear()
        vodPlayer.stopPlay(true)
        viewModel.saveHistory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    /** Set once the not-on-Wi-Fi toast has shown, so that it shows once per activity. */
    var hasWarnedMobileData = false
}
