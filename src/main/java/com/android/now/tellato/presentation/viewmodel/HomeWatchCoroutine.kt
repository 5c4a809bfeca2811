package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.utils.LanguageManager
import kotlinx.coroutines.CoroutineScope

/** Resets the home lists whenever the app language changes. */
class HomeWatchCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LanguageManager.currentLanguage.collect(StateCollector(viewModel, 2))
    }
}
