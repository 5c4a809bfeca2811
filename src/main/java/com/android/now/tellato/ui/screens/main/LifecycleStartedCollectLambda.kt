/*
 * Starts NetworkStatusCollectLambda each time the activity reaches STARTED and cancels it when the
 * activity drops below STARTED, so network changes are reported only while the activity is
 * started.
 */
package com.android.now.tellato.ui.screens.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedCollectLambda(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = NetworkStatusCollectLambda()
        )
    }
}
