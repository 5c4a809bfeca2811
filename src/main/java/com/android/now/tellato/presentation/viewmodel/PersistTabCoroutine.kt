/*
 * Each run reads the flag once. If readFlag throws, the exception is logged and guideState keeps
 * whatever value it had.
 */
package com.android.now.tellato.presentation.viewmodel

import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.shortdrama.presentation.viewmodel.ForYouLoadLambda
import com.android.now.shortdrama.presentation.viewmodel.HomeViewModel2
import com.android.now.tellato.data.repository.reward.LogAction
import kotlinx.coroutines.CoroutineScope
import tracking2.AnalyticsHub

/** 从本地读取标记并写入 guideState */
class PersistTabCoroutine(private val viewModel: HomeViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val tracker = AnalyticsHub.instance
        try {
            // guideState only changes when readFlag returns normally, so the debug log after it
            // runs only on success.
            viewModel.guideState.value = AppPreferences.instance.readFlag()
            tracker.tag("s_forYou")
            tracker.debug(ForYouLoadLambda(viewModel, 2))
        } catch (e: Exception) {
            tracker.tag("s_forYou")
            tracker.error(e, LogAction(24))
        }
    }
}
