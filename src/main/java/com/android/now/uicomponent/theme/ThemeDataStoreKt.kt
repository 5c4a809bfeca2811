package com.android.now.uicomponent.theme

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

// A corrupted file is replaced with empty preferences
internal val Context.themeOptionsDataStore: DataStore<Preferences> by preferencesDataStore(
    "theme_options_v3",
    ReplaceFileCorruptionHandler { emptyPreferences() }
)
