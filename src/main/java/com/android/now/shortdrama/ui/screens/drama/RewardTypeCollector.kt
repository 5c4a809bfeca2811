/*
 * Holds one reward type so a suspending caller can later claim it through the host's view model.
 */
package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.core.advert.AdItem

class RewardTypeCollector(private val host: AdPresenter, private val rewardType: AdItem) {

    suspend fun collect() {
        host.viewModel.claimReward(rewardType)
    }
}
