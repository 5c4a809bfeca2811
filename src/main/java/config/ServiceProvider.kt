/*
 * Implements many small service interfaces in one class, and the type code picks the behaviour:
 * get returns the remote-config manager for 9 and a new single-thread executor wrapper for any
 * other value. It also builds SettingsData from settings JSON, filling in defaults for missing
 * keys. It loads the time-sync offset once under two locks, sends log lines to the app logger, and
 * converts strings or files to FilePath. Track and seek operations throw
 * UnsupportedOperationException, and the listener, cancel and event methods do little or nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config

import android.os.SystemClock
import logcore.AppLogger2
import app.drama.AppBootstrap

import com.android.now.tellato.presentation.viewmodel.PrefixedLogMessages
import com.google.firebase.perf.config.RemoteConfigManager

import wiring.Holder as DependencySupplier
import executor.ExecutorWrapper
import flags.FeatureSwitches as FeatureFlags
import app.core3.MultiTypeHolder
import inject.InstanceProvider as InstanceSupplier

import java.io.File
import java.util.concurrent.Executors

import lifecycle.StartListener
import okhttp3.logging.HttpLoggingInterceptor.Logger as MessageLogger

import org.json.JSONException
import org.json.JSONObject

import okio.Buffer as BufferSource
import okio.Path as FilePath
import okio.internal.toPath

import settings.RetrySettings as SettingsData

import androidx.media3.exoplayer.util.SntpClient as TimeSync

import androidx.media3.extractor.SeekMap as SeekInfo
import androidx.media3.extractor.TrackOutput as TrackSink


class ServiceProvider(val type:Int) : InstanceSupplier, DependencySupplier, MessageLogger {

    companion object{

        /**
         * Volatile, so a value written on one thread is seen by readers on other threads without
         * extra locking.
         */
        @Volatile
        @JvmField
        var instance:ServiceProvider? = null

        /**
         * Builds a FilePath from the text: the string is written into a fresh BufferSource, and
         * PathParser reads it back with its flag set to false.
         */
        @JvmStatic
        fun parseJson(v: String): FilePath {
            val separatorBytes = FilePath.DIRECTORY_SEPARATOR
            val buffer = BufferSource()
            buffer.writeUtf8(v)
            return buffer.toPath(false)
        }

        @JvmStatic
        fun parseJsonFile(u: File): FilePath {
            val separator = FilePath.DIRECTORY_SEPARATOR
            val v = u.toString()
            return ServiceProvider.parseJson(v)
        }

    }

    /**
     * The holder argument is not used; every instance built this way has type 9 and so returns the
     * remote-config manager from get.
     */
    constructor(manager: MultiTypeHolder) : this(9) {

    }

    fun setSeekInfo(seekInfo: SeekInfo) {
        throw UnsupportedOperationException()
    }

    /**
     * Calls onStart at once on the calling thread and keeps no reference, so removeListener has
     * nothing to undo.
     */
    fun addListener(listener: StartListener) {
        listener.onStart()
    }

    fun finishTracks() {
        throw UnsupportedOperationException()
    }

    fun cancel() {
    }

    @Throws(JSONException::class)
    fun buildSettings(timeSource: AppBootstrap, json: JSONObject): SettingsData? {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val maxCustomExceptionEvents: androidx.work.p_2?
        if (json.has("session")) {
            maxCustomExceptionEvents = androidx.work.p_2(
                json
                    .getJSONObject("session")
                    .optInt("max_custom_exception_events", 8)
            );
        } else {
            // Reading from an empty object gives the same default of 8 as a session block that
            // lacks the key.
            maxCustomExceptionEvents = androidx.work.p_2(
                JSONObject()
                    .optInt("max_custom_exception_events", 8)
            )
        }

        val features = json.getJSONObject("features")
        val featureFlagData =
            FeatureFlags(
                features.optBoolean("collect_reports", true),
                features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false)
            )
        val expiresAtMillis: Long
        if (json.has("expires_at")) {
            expiresAtMillis = json.optLong("expires_at")
        } else {
            // Multiplying by 1000L makes the product a Long, so large cache durations cannot
            // overflow Int. The default of 3600 gives 3,600,000 ms, an expiry one hour from now.
            expiresAtMillis = (cacheDuration * 1000L) as Long + System.currentTimeMillis()
        }

        return SettingsData(
            expiresAtMillis,
            maxCustomExceptionEvents,
            featureFlagData,
            uploadRate,
            backoffBase,
            backoffStepDurationSeconds
        )
    }

    fun onEvent(code: Int, payload: Any?) {
    }

    /**
     * Each call with a type other than 9 creates a new single-thread executor, so callers get
     * separate threads rather than a shared one.
     */
    override fun get(): Any {
        when (type) {
            9 -> {
                val mgr = RemoteConfigManager.getInstance()
                java.util.Objects.requireNonNull(mgr)
                return mgr
            }
            else -> {
                return ExecutorWrapper(
                    Executors.newSingleThreadExecutor(),
                    1
                )
            }
        }
    }

    fun createTrack(
        id: Int,
        trackType: Int
    ): TrackSink{
        throw UnsupportedOperationException()
    }

    fun removeListener(listener: StartListener) {
    }

    override fun log(message: String) {
        val logger = AppLogger2.instance
        logger.tag("s_http:")
        // The message is handed over inside PrefixedLogMessages with 9, under the s_http: tag set
        // just before, rather than as a plain string.
        logger.logLazy(PrefixedLogMessages(message, 9))
    }

    fun load() {
        // The outer lock lets only one caller fetch the offset at a time. The inner lock guards
        // the flag and the offset together, so readers never see one updated without the other,
        // and it is released during the fetch so readers are not held up by it.
        synchronized(TimeSync.loaderLock) {
            val valueLock = TimeSync.valueLock
            synchronized(valueLock) {
                if (TimeSync.isInitialized) {
                    // Already loaded.
                    return
                }
            }

            // If fetchTimeOffset throws, isInitialized stays false and a later call to load
            // fetches again.
            val offset = TimeSync.loadNtpTimeOffsetMs()
            synchronized(valueLock) {
                SystemClock.elapsedRealtime()
                TimeSync.elapsedRealtimeOffsetMs = offset
                TimeSync.isInitialized = true
            }
        }
    }

}
