/*
 * Suspend effect that logs the mylist_empty_show analytics event, with no parameter bundle, each
 * time it is invoked.
 */
package com.android.now.tellato.ui.screens.main.mylist

import androidx.compose.ui.input.pointer.p_2
import analytics.AnalyticsHub
import kotlinx.coroutines.CoroutineScope

class EmptyShowTracker : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        p_2.d(AnalyticsHub.instance, "s_EventAgent", "mylist_empty_show", null).a
            .zzh("mylist_empty_show", null)
    }
}
