/*
 * Reads single string or int preferences from a DataStore by taking the first emission of its data
 * flow.
 */
package com.android.now.uid.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

/**
 * Wraps Jetpack DataStore preferences.
 *
 * Each read takes the first value of the store's data flow.
 */
class PreferenceStore(private val appContext: Context) {
  /**
   * The store is opened only on the first access to value.
   */
  val dataStore: Lazy<DataStore<Preferences>> = lazy { appContext.uidDataStore }

  /**
   * Null means either no emission or no value under key.
   */
  suspend fun getString(store: DataStore<Preferences>, key: String): String? =
    store.data.firstOrNull()?.get(stringPreferencesKey(key))

  /**
   * A missing key returns default, so getInt(store, key, -1) yields -1.
   */
  suspend fun getInt(store: DataStore<Preferences>, key: String, default: Int): Int =
    store.data.firstOrNull()?.get(intPreferencesKey(key)) ?: default
}
