/*
 * The Tencent player listener's tasks (app/core2/TaggedHolder, events 2004 and 2006), named only
 * there: when play begins the episode on screen is recorded (off the main thread) and, the first
 * time an episode begins, episodeStartCoroutine runs (loading and error views,
 * the off-Wi-Fi warning, episode_player_video_start); when an episode ends the next one follows; the
 * record follows the progress.
 */
package com.android.now.tellato.ui.screens.drama

import com.android.now.shortdrama.ui.screens.drama.episodeStartCoroutine
import com.android.now.shortdrama.ui.screens.drama.saveProgressCoroutine
import kotlinx.coroutines.CoroutineScope

class PlayBeginBackgroundTask(private val host: TXDramaPlayActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.saveProgressCoroutine()
}

class PlayBeginMainTask(private val host: TXDramaPlayActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Play begins again after a pause or a wait: the episode has started already, only the views go.
        if (host.startedEpisode == host.currentEpisode) {
            host.getCurrentHolder()?.setLoadingAndErrorVisible(false, false)
            return
        }
        host.startedEpisode = host.currentEpisode
        host.episodeStartCoroutine()
    }
}

class PlayEndTask(private val episode: Int, private val host: TXDramaPlayActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val count = host.viewModel.currentDrama.value?.dramaCount ?: return
        if (episode < count) host.switchToEpisode(episode + 1, true)
    }
}

/** The record the player holds follows the episode and second that play (progress, event 2005). */
fun TXDramaPlayActivity.updateProgress(episode: Int, progress: Int, duration: Int) {
    val record = dramaRecord ?: return
    dramaRecord = record.copy(episodeIndex = episode, playTimeSeconds = progress).also { it.from = record.from }
}
