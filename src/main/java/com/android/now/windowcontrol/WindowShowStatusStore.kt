/*
 * Persists WindowShowStatus objects as JSON strings in a preferences DataStore, one entry per
 * window key. loadStatus checks an in-memory cache first and otherwise reads and parses the stored
 * JSON. It runs init with the given config on the result and caches that result. saveStatus
 * serializes a status and writes it under its windowType.
 */
package com.android.now.windowcontrol

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.android.now.windowcontrol.model.WindowShowConfig
import com.android.now.windowcontrol.util.readString
import com.android.now.windowcontrol.util.WriteStatusLambda
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import storage.save
import windowtype.WindowType
import windowtype.WindowTypeKey

class WindowShowStatusStore(
    val dataStore: DataStore<Preferences>,
    val gson: Gson
) {
    /**
     * Keyed by window key; after the first load, that key is served from here without reading
     * storage, and entries are never removed in this class.
     */
    val statusCache = mutableMapOf<String, WindowShowStatus>()

    suspend fun loadStatus(
        windowType: WindowType,
        windowShowConfig: WindowShowConfig?
    ): WindowShowStatus? {
        val windowKey = (windowType as WindowTypeKey).key
        return if (statusCache.containsKey(windowKey)) {
            statusCache[windowKey]
        } else {
            // Any exception while reading or parsing, such as missing or malformed JSON, yields a
            // fresh status, and init runs on both paths so day and lifecycle counters are reset
            // either way.
            statusCache[windowKey] = try {
                gson.fromJson(
                    readString(dataStore, windowKey),
                    object : TypeToken<WindowShowStatus>() {}
                ).apply {
                    init(windowShowConfig)
                }
            } catch (e: Throwable) {
                WindowShowStatus(windowKey).also {
                    it.init(windowShowConfig)
                }
            }
            statusCache[windowKey]
        }
    }

    /**
     * Only storage is written here; the cache is left as it is.
     */
    suspend fun saveStatus(windowShowStatus: WindowShowStatus) {
        save(
            dataStore,
            WriteStatusLambda(
                windowShowStatus.windowType,
                gson.toJson(windowShowStatus)
            )
        )
    }
}
