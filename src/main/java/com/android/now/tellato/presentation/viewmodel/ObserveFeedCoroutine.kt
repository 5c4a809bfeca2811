/*
 * Suspends while collecting the feed repository's state flow, passing each value to
 * HomeFlowCollector(viewModel, 3) until the launching scope is cancelled.
 */
package com.android.now.tellato.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class ObserveFeedCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.feedRepository.stateFlow.collect(HomeFlowCollector(viewModel, 3))
    }
}
