/*
 * Calls j1_2.j on the session state's b with a q0_2 built from 3, the unique id and the view, and
 * logs any Exception other than cancellation under the s_collect tag instead of rethrowing it.
 */
package com.android.now.shortdrama.ui.components.play

import androidx.compose.foundation.text.selection.q0_2
import com.android.now.shortdrama.core.manager.PlayerSessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.j1_2
import tracking2.AnalyticsHub

/**
 * 持续收集会话流，异常时记录日志
 */
suspend fun tellaToCollect(uniqueId: String, view: CustomCollectView) {
    try {
        j1_2.j(PlayerSessionManager.sessionState.b, q0_2(3, uniqueId, view))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val logger = AnalyticsHub.logger
        logger.tag("s_collect")
        logger.e(e, OverlayLogMessages(0))
    }
}
