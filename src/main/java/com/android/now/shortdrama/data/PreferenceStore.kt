package com.android.now.shortdrama.data

import com.android.now.shortdrama.data.resource.control.DramaDetailData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The home screen's kept values: the drama picked to be recommended at launch, which stays until
 * the recommend dialog has shown it.
 */
object PreferenceStore {
    val pendingRecommendDrama = StoredValue<DramaDetailData>()

    val recommendDrama get() = pendingRecommendDrama

    /** Whether the launch recommend dialog is still to be shown; cleared once it has been. */
    val hasPendingRecommend = MutableStateFlow(false)

    /** Where the store's writes run. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** One kept value: its current state, and save to replace it (null clears it). */
    class StoredValue<T : Any> {
        private val value = MutableStateFlow<T?>(null)
        val state: StateFlow<T?> = value.asStateFlow()

        fun save(newValue: T?) {
            value.value = newValue
        }
    }
}
