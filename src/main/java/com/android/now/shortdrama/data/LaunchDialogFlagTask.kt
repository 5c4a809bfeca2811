package com.android.now.shortdrama.data

import kotlinx.coroutines.CoroutineScope

/** Sets whether a launch recommend dialog is still pending (false once a launch dialog has shown). */
class LaunchDialogFlagTask(private val pending: Boolean, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PreferenceStore.hasPendingRecommend.value = pending
    }
}
