/*
 * Fallback for a failed Boolean read: logs the throwable under the s_appPreferences tag and emits
 * false, so collectors cannot tell an error from a stored false.
 */
package com.android.now.tellato.data.local.preferences

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog

internal class BooleanPreferenceErrorHandler : suspend (FlowCollector<Boolean>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, error: Throwable) {
        val log = AppLog.tree
        log.tag("s_appPreferences")
        log.error(error) { "读取偏好设置错误" }
        collector.emit(false)
    }
}
