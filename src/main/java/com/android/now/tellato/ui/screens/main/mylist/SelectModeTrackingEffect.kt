/*
 * Suspend effect that logs entering or leaving select mode, reading the editing flag when it runs.
 * While editing, it sends an enter event tagged with enterReason; otherwise it sends an exit event
 * tagged with exitReason. Other effects set exitReason to switchTab or delete_confirm, and that
 * value is what the exit event carries.
 */
package com.android.now.tellato.ui.screens.main.mylist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.p_2
import adhost.AdHostUtils
import analytics.AnalyticsHub
import bundles.BundleUtils
import kotlinx.coroutines.CoroutineScope

class SelectModeTrackingEffect(
    private val isEditing: State<Boolean>,
    private val enterReason: MutableState<String>,
    private val exitReason: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (AdHostUtils.readFlag(isEditing)) {
            val bundle = BundleUtils.createBundle("trigger_method" to enterReason.value)
            p_2.d(AnalyticsHub.instance, "s_EventAgent", "mylist_select_mode_enter", bundle).a
                .zzh("mylist_select_mode_enter", bundle)
        } else {
            val bundle = BundleUtils.createBundle("trigger_method" to exitReason.value)
            p_2.d(AnalyticsHub.instance, "s_EventAgent", "mylist_select_mode_exit", bundle).a
                .zzh("mylist_select_mode_exit", bundle)
        }
    }
}
