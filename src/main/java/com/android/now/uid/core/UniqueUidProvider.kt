package com.android.now.uid.core

import android.content.Context
import com.android.now.shortdrama.data.repository.network.SharedHelper
import com.android.now.tellato.utils.TaggedLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import storage.UidStore

/**
 * The device's uid from the uid module: the one in memory, the one stored, or a new one from the
 * uid API's login with the device report.
 */
class UniqueUidProvider(context: Context, helper: SharedHelper) {
    private val appContext = context.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val provider = UidProvider(
        appContext,
        Config(),
        UidStore(appContext, helper.gson, ""),
        {},
        helper.gson,
        helper.httpClient,
        TaggedLogger("s_Uid"),
    )
    private val store = PreferenceStore(appContext)

    val cachedUid: String? get() = provider.cachedUid

    /** The stored uid, or null when none was saved yet. */
    suspend fun getUid(): String? = store.getString(store.dataStore.value, "synerix_uid")

    /** Resolves the uid (stored, or logged in for) and keeps it in memory. */
    suspend fun generateAndSave(): String? {
        FetchUidTask(provider).invoke(scope)
        return provider.cachedUid
    }

    fun generateInBackground() {
        scope.launch { FetchUidTask(provider).invoke(this) }
    }
}
