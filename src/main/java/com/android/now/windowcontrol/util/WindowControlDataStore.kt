/*
 * Gives contexts windowConfigDataStore as windowControlDataStore; the getter never uses its
 * receiver Context.
 */
package com.android.now.windowcontrol.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

val Context.windowControlDataStore: DataStore<Preferences> get() = windowConfigDataStore
