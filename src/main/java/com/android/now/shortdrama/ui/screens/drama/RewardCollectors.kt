package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.core.advert.AdItem
import com.android.now.shortdrama.data.model.RewardResult
import kotlin.jvm.internal.Ref

/** Unlocks by coins through the presenter's view model and writes the result into [result]. */
internal suspend fun coinRewardCollector(presenter: AdPresenter, result: Ref.ObjectRef<Result<RewardResult>?>) {
    result.element = presenter.viewModel.unlockByCoin()
}

/** Claims one reward of [rewardType] for the presenter. */
internal suspend fun rewardTypeCollector(presenter: AdPresenter, rewardType: AdItem) {
    RewardTypeCollector(presenter, rewardType).collect()
}
