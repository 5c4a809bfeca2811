/*
 * Records the current episode index in AppPreferences under the loaded drama's uniqueId, using an
 * empty id when no drama is loaded.
 */
package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.android.now.shortdrama.data.resource.control.DramaDetailData

internal suspend fun ByteDramaPlayHost.saveProgressCoroutine() {
    val drama: DramaDetailData? = viewModel.currentDrama.value
    AppPreferences.upsertRecord(drama?.uniqueId ?: "", viewModel.currentEpisodeIndexFlow.value)
}
