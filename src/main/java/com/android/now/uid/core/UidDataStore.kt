package com.android.now.uid.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The uid module's credentials store (synerix_uid, report_device_info_version). */
val Context.uidDataStore: DataStore<Preferences> by preferencesDataStore(name = "uid_credentials")
