package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewpager2.widget.ViewPager2

/**
 * The Tencent player's screen: a vertical pager with one page per episode, and the episode panel
 * when the page's episodes button asks for it. A swipe to another page plays that episode, or
 * starts its unlock; an unlock that covers the page on screen starts it playing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DramaPlayScreen(activity: TXDramaPlayActivity) {
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                ViewPager2(context).apply {
                    orientation = ViewPager2.ORIENTATION_VERTICAL
                    adapter = activity.pagerAdapter
                    activity.viewPager = this
                    // A page swiped to plays, or asks for its unlock, through the page callback.
                    registerOnPageChangeCallback(PageChangeDispatcher(activity, 0))
                }
            },
        )
    }
    LaunchedEffect(Unit) {
        activity.dramaRecord?.let { activity.setDramaRecord(it) }
    }
    val unlocked by activity.viewModel.dramaUnlockCountUI.collectAsState()
    LaunchedEffect(unlocked) {
        val page = activity.currentPage
        if (page in 1..unlocked && activity.getCurrentHolder() != null && !activity.vodPlayer.isPlaying) {
            activity.reloadPlayer(false)
        }
    }
    EpisodePanelSheet(activity)
}

/** ActivityContentLambda's Scaffold content (the grab-bag x_2's kind 3): the page in the Scaffold's padding. */
class DramaPlayContent(private val activity: TXDramaPlayActivity) : (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val page: @Composable () -> Unit = { Box(Modifier.fillMaxSize().padding(padding)) { DramaPlayScreen(activity) } }
        (page as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The episode panel of either player, while the host asks for it; a chosen episode plays. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EpisodePanelSheet(host: ByteDramaPlayHost) {
    if (!host.episodePanelVisible.value) return
    LaunchedEffect(Unit) { EpisodeListShowLogger(host.viewModel.currentDrama.value, host.viewModel.currentIndex.value).log() }
    ModalBottomSheet(onDismissRequest = { host.episodePanelVisible.value = false }) {
        DramaPlayerPanel(
            playViewModel = host.viewModel,
            initialIndex = host.episodePanelTab,
            onEpisodeSelected = {
                host.episodePanelVisible.value = false
                host.switchToEpisode(it + 1, false)
                // The Tencent player's pager only scrolls: its episode click plays the page or asks for the unlock.
                (host as? TXDramaPlayActivity)?.handleEpisodeClick(it + 1)
            },
            onDismiss = { host.episodePanelVisible.value = false },
        )
    }
}
