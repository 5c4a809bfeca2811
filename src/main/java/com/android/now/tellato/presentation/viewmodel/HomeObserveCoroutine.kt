package com.android.now.tellato.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Queues the launch recommend dialog when the app state asks for it. */
class HomeObserveCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CollectPreferenceLambda(viewModel)()
}
