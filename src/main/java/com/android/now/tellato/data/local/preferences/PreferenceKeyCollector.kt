/*
 * Wraps a collector so each Preferences snapshot it receives is reduced to one key's value, or to
 * the default when that key is absent.
 */
package com.android.now.tellato.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceKeyCollector(private val upstream: FlowCollector<Any?>, private val key: Preferences.Key<Any?>, private val defaultValue: Any?) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not Preferences throws ClassCastException here.
        value as Preferences
        upstream.emit(value[key] ?: defaultValue)
    }
}
