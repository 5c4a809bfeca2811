package com.android.now.shortdrama.ui.screens.main.home

import kotlinx.coroutines.CoroutineScope

/** Launched once the welcome coin dialog is shown: records today as its last showing. */
class RewardRemoteSource(private val kind: Int, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        markCoinWelcomeShown()
    }
}
