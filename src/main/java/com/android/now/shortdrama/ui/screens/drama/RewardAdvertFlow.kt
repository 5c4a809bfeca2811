/*
 * Runs one reward advert round. It signals start to the listener and collects the reward on the IO
 * dispatcher. It then loads the reward status for the type, hands its code and message to the
 * listener, and clears the loading flag last.
 */
package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.core.advert.AdItem
import com.android.now.shortdrama.data.model.RewardResult
import com.android.now.shortdrama.data.repository.reward.RewardLogMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AnalyticsHub
import kotlin.jvm.internal.Ref

internal suspend fun runRewardAdvert(
    presenter: AdPresenter,
    rewardType: AdItem,
) {
    presenter.listener?.onStart()

    if (rewardType == AdItem.COIN) {
        // coinRewardCollector fills this holder; if it leaves it null, the round counts as a
        // failure and logs code 1.
        val rewardResultRef = Ref.ObjectRef<Result<RewardResult>?>()
        try {
            withContext(Dispatchers.IO) {
                coinRewardCollector(
                    presenter,
                    rewardResultRef,
                )
            }

            val result = rewardResultRef.element
            val rewardResult = result?.getOrNull()

            if (rewardResult?.success == true) {
                AnalyticsHub.tag("s_Reward")
                AnalyticsHub.debug(
                    UnlockCallback(
                        presenter,
                        4,
                    )
                )
            } else {
                AnalyticsHub.tag("s_Reward")
                AnalyticsHub.info(RewardLogMessage(1))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AnalyticsHub.tag("s_Reward")
            AnalyticsHub.error(e, RewardLogMessage(2))
        }
    } else {
        // Other reward types run without a try block, so an exception here leaves the function
        // before the status is loaded.
        withContext(Dispatchers.IO) {
            rewardTypeCollector(
                presenter,
                rewardType,
            )
        }
    }

    val (code, message) = presenter.viewModel.loadRewardStatus(rewardType)
    presenter.listener?.onResult(code, message)
    presenter.listener?.onComplete()

    presenter.viewModel.setRewardLoading(false)
}
