package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel
import com.android.now.tellato.ui.screens.drama.UnlockRewardCoroutine
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PlayCallbacks' step after an unlock by coins did not happen: too few coins are told, and the
 * opener (UnlockRewardCoroutine) opens the unlock dialog for episode [index] of
 * [shortPlay], with the episode on screen.
 */
class EpisodeReloadCoroutine(
    private val activity: ByteDramaPlayActivity,
    private val shortPlay: ShortPlay,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            activity.unlockToastCoroutine(DramaPlayerViewModel.getUnlockEpisodeReward())
            UnlockRewardCoroutine(activity, shortPlay, index, activity.viewModel.currentIndex.value).invoke(this)
        }
    }
}
