package com.android.now.shortdrama.data

import com.android.now.shortdrama.data.resource.control.DramaDetailData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The home screen's kept values: the drama the recommend store (tellato's PreferenceStore) picked
 * for the launch recommendation, and its flag that the dialog is still to be shown.
 */
object PreferenceStore {
    val pendingRecommendDrama = StoredValue(com.android.now.tellato.data.PreferenceStore._currentRecommend)

    val recommendDrama get() = pendingRecommendDrama

    /** Whether the launch recommend dialog is still to be shown; cleared once it has been. */
    val hasPendingRecommend get() = com.android.now.tellato.data.PreferenceStore._rewardShown

    /** Where the store's writes run. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** One kept value: its current state, and save to replace it (null clears it). */
    class StoredValue<T : Any>(private val value: MutableStateFlow<T?>) {
        val state: StateFlow<T?> = value.asStateFlow()

        fun save(newValue: T?) {
            value.value = newValue
        }
    }
}
