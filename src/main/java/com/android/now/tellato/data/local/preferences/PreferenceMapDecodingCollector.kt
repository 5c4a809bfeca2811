/*
 * Turns each Preferences snapshot into a map from task id to decoded TaskClaimData and forwards
 * that map upstream. Only keys whose names contain the task-claim prefix are kept, and the prefix
 * is stripped to form the id.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import tracking2.AnalyticsHub

class PreferenceMapDecodingCollector(private val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as Preferences
        // Prefixed keys hold JSON-encoded task data; entries that fail to decode fall back to a default value.
        val map = value
            .asMap()
            .entries
            .filter {
                // The prefix may match anywhere in the name, but removePrefix below strips it only
                // from the start.
                it.key.name.contains(PreferenceKeys.taskClaimPrefix)
            }
            .associate {
                val taskId = it.key.name.removePrefix(PreferenceKeys.taskClaimPrefix)
                val taskData = try {
                    // The stored value is decoded from its toString form, so values that are not
                    // strings are parsed as text.
                    Json.decodeFromString(TaskClaimData.Companion.serializer(), it.value.toString())
                } catch (e: Exception) {
                    AnalyticsHub.v("s_appPreferences")
                    AnalyticsHub.t(e) { "Failed to decode TaskClaimData for taskId: $taskId" }
                    TaskClaimData(false, "")
                }
                taskId to taskData
            }

        // When no keys match, an empty map is emitted.
        upstream.emit(map)
    }
}
