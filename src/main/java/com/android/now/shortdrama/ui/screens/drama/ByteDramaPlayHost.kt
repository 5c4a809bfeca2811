package com.android.now.shortdrama.ui.screens.drama

import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import base.ActivityAdHost
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.resource.byte_.ByteDramaResControl
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ext.defaultJson
import com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel
import com.android.now.shortdrama.presentation.viewmodel.LoadSpeedLambda
import com.android.now.shortdrama.ui.components.play.CustomCollectView
import com.android.now.shortdrama.ui.components.play.CustomOverlayView
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.ui.screens.drama.ResourceCache
import com.tencent.rtmp.TXPlayInfoParams
import dialog.ProgressDialog
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Base of the two drama players: TXDramaPlayActivity plays dramas of the JOWO source with the
 * Tencent player, ByteDramaPlayActivity those of the ShortPlay SDK. It reads the record to play
 * from the intent that buildPlayIntent makes (short_play, episode_index, play_second, from), keeps
 * the player view model, the overlays and collect buttons of the pages by weak reference, and the
 * immersive-mode helper, and runs the unlock of a locked episode: by coins at once when auto-unlock
 * is on, otherwise through the unlock dialog (the ShortPlay player's through the view model's
 * RewardUnlockFlow and PlayCallbacks).
 */
abstract class ByteDramaPlayHost : ActivityAdHost() {

    val viewModel: DramaPlayerViewModel by ViewModelLazy(
        DramaPlayerViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this), ViewModelExtrasProvider(this),
    )
    /** The view model under the name the player's event handlers use. */
    val playViewModel: DramaPlayerViewModel get() = viewModel
    var dramaRecord: DramaRecord? = null
    val record: DramaRecord? get() = dramaRecord
    /** The record on screen, under the name the player's event handler uses. */
    var currentRecord: DramaRecord?
        get() = dramaRecord
        set(value) { dramaRecord = value }
    /** The screen that opened the record on screen. */
    var from: String?
        get() = dramaRecord?.from
        set(value) { dramaRecord?.from = value }
    /** The screen that opened the player (the intent's "from"). */
    val enterFrom: String? get() = dramaRecord?.from
    @JvmField var pagerState: androidx.compose.foundation.pager.z_2? = null
    var immersiveHelper: androidx.compose.foundation.pager.z_2?
        get() = pagerState
        set(value) { pagerState = value }
    /** The immersive helper as the overlay's show/hide events reach it. */
    val controlsVisibility get() = pagerState
    /** Play info already fetched, by episode. */
    val cachedItems = SparseArray<VodPlayUrl>()
    val loadedEpisodes get() = cachedItems
    /** The overlays of the pages, by weak reference, so a recycled page is not kept alive. */
    val listeners = CopyOnWriteArrayList<WeakReference<CustomOverlayView>>()
    /** The collect buttons of the pages. */
    val callbacks = CopyOnWriteArrayList<WeakReference<CustomCollectView>>()
    val collectViews get() = callbacks
    /** The overlay bound to each episode. */
    val overlayViews = SparseArray<CustomOverlayView>()
    @JvmField var isDialogShowing = false
    /**
     * The exit recommendation sheet is up (DramaDialogDismissListener clears it when it closes). The
     * listener named it isDestroyed, which would hide Activity.isDestroyed from Kotlin callers.
     */
    @JvmField var exitSheetShowing = false
    /** The episode panel is up, on tab episodePanelTab (0 the synopsis, 1 the episodes). */
    val episodePanelVisible = mutableStateOf(false)
    var episodePanelTab = 1
    private var unlockDialog: AdPresenter? = null
    /** The waiting dialog of an unlock by coins (PlayCallbacks shows and dismisses it). */
    @JvmField var loadingDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dramaRecord = readRecord()
        if (this is TXDramaPlayActivity) lifecycleScope.launch(block = PlayerInitLambda(this)) else initPlayer()
    }

    /** The record is taken and its saved speed read: the player takes it. */
    fun initPlayer() {
        dramaRecord?.let { viewModel.initDrama(it) }
        lifecycleScope.launch { LoadSpeedLambda(viewModel) { onSpeedInit(it) }(this) }
    }

    /** The drama's saved speed is read: the player takes it. */
    open fun onSpeedInit(speed: Float) {}

    private fun readRecord(): DramaRecord? {
        val json = intent.getStringExtra("short_play") ?: return null
        val detail = try {
            defaultJson.decodeFromString(DramaDetailData.serializer(), json)
        } catch (e: Exception) {
            Log.e("JsonExtraCompat", "Failed to deserialize JSON for key: short_play", e)
            return null
        }
        return DramaRecord(detail, intent.getIntExtra("episode_index", 1), intent.getIntExtra("play_second", 0))
            .also { it.from = intent.getStringExtra("from") }
    }

    /** Moves the player to episode [index] (1-based). */
    abstract fun switchToEpisode(index: Int, smooth: Boolean)

    /**
     * Whether episode [index] may play, with the unlocked count read again first. A locked episode
     * starts its unlock: by coins when auto-unlock is on, else the unlock dialog. The caller is not
     * told the outcome; a successful unlock switches to the episode.
     */
    suspend fun isEpisodeUnlocked(index: Int): Boolean {
        viewModel.fetchUnlockedEpisodeCount()
        if (viewModel.isEpisodeUnlocked(index)) return true
        lifecycleScope.launch { unlock(index) }
        return false
    }

    private suspend fun unlock(index: Int) {
        val drama = viewModel.currentDrama.value ?: return
        if (this is ByteDramaPlayActivity) {
            viewModel.requestUnlock(index, PlayCallbacks(this, ByteDramaResControl.toShortPlay(drama), index))
        } else if (viewModel.autoUnlockFlow.first()) {
            viewModel.unlockEpisode(index) { _, result ->
                lifecycleScope.launch { onCoinUnlock(index, drama, result.getOrNull()?.success == true) }
            }
            // Running: the Tencent page's own unlock (RewardUnlockFlow) then waits for this one.
            viewModel.setUnlocking(true)
        } else {
            askUnlock(drama, index)
        }
    }

    /** The unlock dialog: the Tencent player's through its own coroutine. */
    private suspend fun askUnlock(drama: DramaDetailData, index: Int) {
        if (this is TXDramaPlayActivity) unlockEpisodeCoroutine(drama, index) else showUnlock(drama, index, AppPreferences.readInt())
    }

    private suspend fun onCoinUnlock(index: Int, drama: DramaDetailData, success: Boolean) {
        viewModel.setUnlocking(false)
        if (success && viewModel.updateNextLockedEpisode() > index) {
            AppLogger.tag("s_unlock")
            AppLogger.info { "unlocked to ${viewModel.nextLockedEpisode.value - 1} by coins, play $index" }
            unlockDialog?.dismissAllowingStateLoss()
            onEpisodeUnlocked(index)
        } else {
            // Too few coins, or the server refused: the dialog offers the other ways.
            Toast.makeText(this, R.string.dialog_no_coins_message, Toast.LENGTH_SHORT).show()
            askUnlock(drama, index)
        }
    }

    fun showUnlock(drama: DramaDetailData, index: Int, coins: Int) {
        if (isDialogShowing) return
        pagerState?.e(true)
        isDialogShowing = true
        unlockDialog = showUnlockDialog(
            this, drama, index,
            onStartWatchAd = {},
            onRewardCallBack = { lifecycleScope.launch { if (isEpisodeUnlocked(index)) onEpisodeUnlocked(index) } },
            onClose = {
                viewModel.setUnlocking(false)
                isDialogShowing = false
                unlockDialog = null
                pagerState?.e(false)
            },
            titleResId = coins,
            closeResId = DramaPlayerViewModel.getUnlockEpisodeReward(),
        )
        if (unlockDialog == null) {
            isDialogShowing = false
            pagerState?.e(false)
        }
    }

    fun showLoadingDialog() {
        loadingDialog = ProgressDialog(this, getString(R.string.unlocking_episodes)).also { it.show() }
    }

    fun showEpisodePanel(tab: Int) {
        episodePanelTab = tab
        episodePanelVisible.value = true
    }

    /** Episode [index] was unlocked: play it. */
    open fun onEpisodeUnlocked(index: Int) {
        cachedItems.remove(index)
        switchToEpisode(index, false)
    }

    /**
     * The play info of an episode of [dramaId]: vipFlag 1 asks for the drama's first episode, 2
     * for [episodeIndex]. A locked episode has none. Fetched info is kept in cachedItems.
     */
    suspend fun getVodPlayUrl(
        vipFlag: Int,
        dramaId: Long = dramaRecord?.dramaDetail?.id ?: 0L,
        episodeIndex: Int = 1,
    ): VodPlayUrl? {
        val episode = if (vipFlag == 1) 1 else episodeIndex
        if (episode < 1) return null
        viewModel.fetchUnlockedEpisodeCount()
        if (!viewModel.isEpisodeUnlocked(episode)) return null
        val info = ResourceCache.getOrFetch(episode, dramaId) ?: return null
        val fileId = info.fileId ?: return null
        return VodPlayUrl(episode, fileId, info.playerSign ?: "").also { cachedItems.put(episode, it) }
    }

    override fun onDestroy() {
        listeners.clear()
        callbacks.clear()
        overlayViews.clear()
        super.onDestroy()
    }

    /**
     * One episode's source for the Tencent player. The JOWO play info names no codec; its streams
     * are taken as H.265, the kind that reloadPlayer starts itself.
     */
    class VodPlayUrl(val episode: Int, fileId: String, pSign: String) : TXPlayInfoParams(0, fileId, pSign) {
        val isH265: Boolean get() = true
    }
}
