/*
 * Coroutine body that only calls the view model's watchExtraAd and returns when that call returns.
 */
package com.android.now.shortdrama.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class CheckInRefreshLambda(private val viewModel: RewardsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.watchExtraAd()
    }
}
