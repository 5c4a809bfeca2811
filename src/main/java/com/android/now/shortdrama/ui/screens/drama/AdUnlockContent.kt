package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.LambdaDispatcher
import com.android.now.shortdrama.core.advert.onUnlock
import com.android.now.shortdrama.core.advert.RewardAdState
import com.android.now.shortdrama.core.advert.adState

/**
 * The unlock dialog of [presenter] in its [composeView]: nothing without a drama. One ad unlocks;
 * the manager's unlock after the last failed load (REWARDED) counts as that ad. Unlocking goes
 * through the unlock step (LambdaDispatcher kind 14) with the selected reward type,
 * the reward button runs the presenter's reward action, and closing runs its close callback, each
 * then dismissing the dialog.
 */
@Composable
fun AdUnlockContent(presenter: AdPresenter, composeView: ComposeView) {
    val shortPlay = presenter.shortPlay ?: return
    val adState by presenter.adManager.adState.collectAsState()
    // The unlock step: DIRECT and COIN unlock at once, AD shows the rewarded ad, else
    // the interstitial, else unlocks without an ad.
    val unlock = remember(presenter, shortPlay) { LambdaDispatcher(14, presenter, shortPlay) }
    presenter.adManager.onUnlock = { unlock(it) }
    UnlockDialogContent(
        playViewModel = presenter.viewModel,
        shortPlay = shortPlay,
        index = presenter.unlockIndex,
        adManager = presenter.adManager,
        watchedCount = if (adState == RewardAdState.REWARDED) 1 else 0,
        requiredCount = 1,
        onUnlock = { unlock(AdPresenter.selectedRewardType) },
        onRewardClick = { UnlockCallback(presenter, 0).invoke() },
        onClose = {
            presenter.dismissCallback()
            presenter.dismissAllowingStateLoss()
        }
    )
}
