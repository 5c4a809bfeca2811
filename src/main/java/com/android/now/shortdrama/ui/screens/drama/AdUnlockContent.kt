package com.android.now.shortdrama.ui.screens.drama

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.android.now.shortdrama.core.advert.RewardAdState
import com.android.now.shortdrama.core.advert.adState

/**
 * The unlock dialog of [presenter] in its [composeView]: nothing without a drama. One ad unlocks;
 * the manager's unlock after the last failed load (REWARDED) counts as that ad. Unlocking goes
 * through requestUnlock with the selected reward type, the reward button runs the presenter's
 * reward action, and closing runs its close callback, each then dismissing the dialog.
 */
@Composable
fun AdUnlockContent(presenter: AdPresenter, composeView: ComposeView) {
    val shortPlay = presenter.shortPlay ?: return
    val adState by presenter.adManager.adState.collectAsState()
    UnlockDialogContent(
        playViewModel = presenter.viewModel,
        shortPlay = shortPlay,
        index = presenter.unlockIndex,
        adManager = presenter.adManager,
        watchedCount = if (adState == RewardAdState.REWARDED) 1 else 0,
        requiredCount = 1,
        onUnlock = { presenter.requestUnlock(AdPresenter.selectedRewardType, it) },
        onRewardClick = { UnlockCallback(presenter, 0).invoke() },
        onClose = {
            presenter.dismissCallback()
            presenter.dismissAllowingStateLoss()
        }
    )
}
