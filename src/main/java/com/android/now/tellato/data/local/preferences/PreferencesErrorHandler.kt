/*
 * Fallback for a failed read of the task-count map: logs the throwable under the s_appPreferences
 * tag, then emits an empty map so collectors still receive a value.
 */
package com.android.now.tellato.data.local.preferences

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog

internal class PreferencesErrorHandler : suspend (FlowCollector<Map<String, TaskCompleteCountData>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Map<String, TaskCompleteCountData>>, error: Throwable) {
        val log = AppLog.tree
        log.tag("s_appPreferences")
        log.error(error) { "读取偏好设置错误" }
        val emptyMap = mutableMapOf<String, TaskCompleteCountData>()
        collector.emit(emptyMap)
    }
}
