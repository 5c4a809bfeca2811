/*
 * Collects PreferenceDataHolder.dataFlow through TransformedFlow and hands each value to a new
 * WelcomeCoinLambda.
 */
package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.data.PreferenceDataHolder
import com.android.now.shortdrama.data.local.preferences.TransformedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PreferenceCollectLambda(private val viewModel: HomeViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = PreferenceDataHolder.dataFlow
        // collectLatest cancels a still-running handler when a newer value arrives, and the cast
        // throws if a value is not a Boolean.
        TransformedFlow(flow, 1).collectLatest { WelcomeCoinLambda(viewModel)(it as Boolean) }
    }
}
