package com.android.now.tellato.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Keeps the home state's drama records in step with the records table. */
class HomeSyncCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DramaRecordsLoadLambda(viewModel)()
}
