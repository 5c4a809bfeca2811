/*
 * Coroutine block that clears the check-in status held by PreferenceDataHolder when invoked.
 */
package com.android.now.tellato.data

import kotlinx.coroutines.CoroutineScope

internal class CheckInStatusResetter : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PreferenceDataHolder.resetCheckInStatus()
    }
}
