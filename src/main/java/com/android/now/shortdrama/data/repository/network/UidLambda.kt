package com.android.now.shortdrama.data.repository.network

import com.android.now.shortdrama.data.local.preferences.AppPreferences
import com.android.now.shortdrama.data.local.preferences.PreferenceKeys

/** Keeps the uid a login gave as the device's unique uid, as initIdentity keeps a generated one. */
class UidLambda(private val uid: String) {
    suspend fun run() {
        AppPreferences.putValue(PreferenceKeys.uniqueUid, uid, "保存UniqueUid")
    }
}
