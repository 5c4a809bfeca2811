package com.android.now.uid.core

import storage.UidStore
import android.content.Context
import androidx.annotation.Keep
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.android.now.R
import com.android.now.tellato.utils.Logger
import com.google.gson.Gson
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Provider responsible for retrieving or creating a unique UID
 * for the current app/device.
 * @param onLoginSuccess Callback invoked with the UID once it has been resolved.
 */
public class UidProvider(
  private val appContext: Context,
  @JvmField internal val config: Config,
  @JvmField internal val deviceInfoSupplier: UidStore,
  internal val onLoginSuccess: (String) -> Unit,
  @JvmField internal val gson: Gson,
  @JvmField internal val okHttpClient: OkHttpClient,
  @JvmField internal val logger: Logger? = null
) {
  // The uid API's save_config endpoint comes from a setting, so a run reaches a local stand-in.
  @JvmField internal val saveConfigUrl = appContext.getString(R.string.uid_api_save_config_url)

  private val enabled: Boolean = true

  /**
   * A count of one means the first countdown releases every current and future awaitUid call.
   */
  internal val uidLatch: Lazy<CountDownLatch> = lazy { CountDownLatch(1) }
  private val preferenceStore: Lazy<PreferenceStore> = lazy(ProviderFactory(this, 0) as () -> PreferenceStore)
  private val loginService: Lazy<LoginClient> = lazy(ProviderFactory(this, 1) as () -> LoginClient)

  /**
   * Serializes FetchUidTask runs so cachedUid and the stored values are written one run at a time.
   */
  internal val mutex: Lazy<Mutex> = lazy { Mutex() }

  /**
   * Written under the mutex but read by awaitUid without it.
   */
  internal var cachedUid: String? = null

  /**
   * Waits up to 5 seconds for the UID to be resolved, without performing
   * network login.
   *
   * @return cached UID or null if not available
   */
  @Keep
  public fun awaitUid(): String? {
    logger?.debug { "Await for the login complete" }
    // A timeout is not reported; the caller then gets whatever cachedUid holds, possibly null.
    uidLatch.value.await(5, TimeUnit.SECONDS)
    return cachedUid.also {
      logger?.debug { "uid=$it return a local cached when login finished" }
    }
  }

  /**
   * Main logic to generate uid.
   * Returns the stored uid, or logs in for a new one when none is stored
   * or the device info report version has not been saved yet.
   * Falls back to the stored uid on failure.
   */
  internal suspend fun generateUid(): String? {
    // A stored version other than this one, when positive, forces a new login.
    val reportedVer = 2
    val preferenceStore = preferenceStore.value
    val cachedUid = preferenceStore.getString(preferenceStore.dataStore.value, "synerix_uid")
    return try {
      val latestReportedVer = preferenceStore.getInt(
        preferenceStore.dataStore.value,
        "report_device_info_version",
        -1,
      )
      // True for a stored 2, and for -1 (missing) or 0 because enabled is true; only values like 1
      // or 3 make it false.
      val alreadyReportedThisVer = latestReportedVer == reportedVer || (
        enabled &&
          latestReportedVer <= 0
        )
      logger?.debug { "cachedUid=$cachedUid" }

      if (cachedUid.isNullOrEmpty() || !alreadyReportedThisVer) {
        logger?.debug { "Attempt to load latest device info report for uid: $cachedUid" }

        val loginResp = loginService.value.login()

        // this should not happen, but still have save to throw and reload data.
        val uid = loginResp?.data?.uid?.takeIf { it.isNotEmpty() } ?: error("Uid generate failed, response=$loginResp")
        logger?.debug { "Update uid to $uid" }
        if (uid.isNotEmpty()) {
          // The uid is written before the version.
          preferenceStore.dataStore.value.edit {
            it[stringPreferencesKey("synerix_uid")] = uid
          }
          preferenceStore.dataStore.value.edit {
            it[intPreferencesKey("report_device_info_version")] = reportedVer
          }
          uid
        } else {
          cachedUid
        }
      } else {
        logger?.debug { "Use existing cache uid=$cachedUid" }
        cachedUid
      }
    } catch (ex: Throwable) {
      // Any failure, including a network error or the error above, returns the uid read before the
      // try, which may be null.
      logger?.error(ex) { "Failed to loading latest report device info, use previous cached uid" }
      cachedUid
    }
  }

  /** The application context the uid store is opened on. */
  @JvmField internal val context: Context = appContext
}
