/*
 * Coroutine block that loads the initial value and publishes it to
 * PreferenceDataHolder.initialValue.
 */
package com.android.now.tellato.data

import kotlinx.coroutines.CoroutineScope

internal class InitialValueLoader : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PreferenceDataHolder.initialValue.value = PreferenceDataHolder.loadInitialValue()
    }
}
