/*
 * A single-method callback that gets the episode index together with a success or failure Result.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.model.RewardResult

/** Told the outcome of DramaPlayerViewModel.unlockEpisode. */
fun interface UnlockCallBack {
    fun onUnlockResult(episodeIndex: Int, result: Result<RewardResult>)
}
