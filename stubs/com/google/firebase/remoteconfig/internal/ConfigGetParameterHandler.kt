/* Stand-in for Firebase Remote Config's parameter reader; see FirebaseRemoteConfig. */
package com.google.firebase.remoteconfig.internal

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.BiConsumer
import java.util.regex.Pattern
import org.json.JSONException

class ConfigGetParameterHandler(val activatedCache: ConfigCacheClient, val defaultsCache: ConfigCacheClient) {
    private val listeners = CopyOnWriteArrayList<BiConsumer<String, ConfigContainer>>()

    /** Told of every parameter that is answered from the activated values. */
    fun addListener(listener: BiConsumer<String, ConfigContainer>) {
        listeners.add(listener)
    }

    fun callListeners(key: String, container: ConfigContainer?) {
        if (container == null) return
        // Listeners run at once on the calling thread, unlike Remote Config, which passes each
        // call to an executor.
        listeners.forEach { it.accept(key, container) }
    }

    fun getValue(key: String): FirebaseRemoteConfigValue {
        readString(activatedCache, key)?.let {
            callListeners(key, activatedCache.current())
            return Value(it, FirebaseRemoteConfig.VALUE_SOURCE_REMOTE)
        }
        readString(defaultsCache, key)?.let { return Value(it, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) }
        logMissing(key, "FirebaseRemoteConfigValue")
        return Value("", FirebaseRemoteConfig.VALUE_SOURCE_STATIC)
    }

    private class Value(private val value: String, override val source: Int) : FirebaseRemoteConfigValue {
        override fun asString() = value
        override fun asBoolean() = when {
            source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC -> false
            TRUE_PATTERN.matcher(value).matches() -> true
            FALSE_PATTERN.matcher(value).matches() -> false
            else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
        }
        /**
         * Here and in asDouble, non-numeric text throws the parser's NumberFormatException, a
         * subclass of IllegalArgumentException, where Remote Config throws
         * IllegalArgumentException with its own message.
         */
        override fun asLong() = if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) 0L else value.trim().toLong()
        override fun asDouble() = if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) 0.0 else value.trim().toDouble()
        override fun asByteArray() = value.toByteArray()
        override fun toString() = value
    }

    companion object {
        @JvmField val TRUE_PATTERN: Pattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE)
        @JvmField val FALSE_PATTERN: Pattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE)

        @JvmStatic
        fun readString(cache: ConfigCacheClient, key: String): String? {
            val container = cache.current() ?: return null
            return try {
                container.configs.getString(key)
            } catch (e: JSONException) {
                null
            }
        }

        @JvmStatic
        fun logMissing(key: String, type: String) {
            Log.w("FirebaseRemoteConfig", "No value of type '$type' exists for parameter key '$key'.")
        }
    }
}
