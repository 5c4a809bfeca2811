package com.android.now.uicomponent.theme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop

/** Applies each later theme pair of the activity's theme flow while the activity's scope lives. */
class DetailContinuation(private val activity: ThemeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val themeFlow = activity.themeFlowLazy.value as StateFlow<Pair<Int, ColorSchemeEntity>>
        themeFlow.drop(1).collect { activity.applyTheme(it) }
    }
}
