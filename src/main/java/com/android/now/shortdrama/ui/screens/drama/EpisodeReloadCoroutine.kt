package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.repository.DramaResControl
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PlayCallbacks' step after an unlock by coins did not happen: too few coins are told, and the
 * unlock dialog asks for episode [index] of [shortPlay] with the balance read first.
 */
class EpisodeReloadCoroutine(
    private val activity: ByteDramaPlayActivity,
    private val shortPlay: ShortPlay,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val coins = AppPreferences.readInt()
        val drama = DramaResControl.toDramaDetail(shortPlay) ?: return
        withContext(Dispatchers.Main) {
            activity.unlockToastCoroutine(DramaPlayerViewModel.getUnlockEpisodeReward())
            activity.showUnlock(drama, index, coins)
        }
    }
}
