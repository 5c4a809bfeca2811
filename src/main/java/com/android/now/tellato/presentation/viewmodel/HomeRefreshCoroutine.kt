package com.android.now.tellato.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Keeps the home state's recent records in step with their source. */
class HomeRefreshCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RecentRecordsLoadLambda(viewModel)()
}
