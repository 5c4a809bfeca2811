/*
 * Turns each Preferences snapshot into a map from task id to TaskCompleteCountData and emits it to
 * upstream; the map is rebuilt for every snapshot, so one with no matching keys yields an empty
 * map.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging.AppLog

internal class PreferencesDecodingMapper(
    private val upstream: FlowCollector<Map<String, TaskCompleteCountData>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val dataMap = mutableMapOf<String, TaskCompleteCountData>()
        val preferencesMap = value.asMap()
        for ((key, preferenceValue) in preferencesMap) {
            val keyName = key.name
            // contains finds the prefix anywhere in the name, but removePrefix strips it only at
            // the start, so such a key keeps its full name as the id.
            if (keyName.contains(PreferenceKeys.taskCompleteCountPrefix)) {
                val taskId = keyName.removePrefix(PreferenceKeys.taskCompleteCountPrefix)
                try {
                    val serialized = preferenceValue.toString()
                    val data = Json.decodeFromString(TaskCompleteCountData.serializer(), serialized)
                    dataMap[taskId] = data
                } catch (e: Exception) {
                    val log = AppLog.tree
                    log.tag("s_appPreferences")
                    log.error(e) { "解析任务完成计数错误: $taskId" }
                    // A value that fails to decode still gets an entry, built from 0 and an empty
                    // string, instead of being dropped.
                    dataMap[taskId] = TaskCompleteCountData(0, "")
                }
            }
        }
        upstream.emit(dataMap)
    }
}
