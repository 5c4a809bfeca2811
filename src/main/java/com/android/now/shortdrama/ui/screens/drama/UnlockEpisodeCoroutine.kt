/*
 * Reads the coin balance, converts it to Int and logs it, then runs the reward unlock for the
 * given episode index on the main dispatcher.
 */
package com.android.now.shortdrama.ui.screens.drama

import analytics.AnalyticsHub
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 解锁单个剧集
 */
suspend fun TXDramaPlayActivity.unlockEpisodeCoroutine(shortPlay: DramaDetailData, index: Int) {
    val balance = viewModel.getCoinBalance().toInt()
    AnalyticsHub.logger.tag("s_unlock")
    AnalyticsHub.logger.debug { "unlockEpisode: shortPlay=$shortPlay, balance=$balance" }
    // Switches to Main whatever dispatcher the caller used, so rewardUnlockCoroutine always runs
    // on the UI thread.
    withContext(Dispatchers.Main) {
        rewardUnlockCoroutine(shortPlay, balance, index)
    }
}
