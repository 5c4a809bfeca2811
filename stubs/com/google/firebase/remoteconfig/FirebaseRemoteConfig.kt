/* Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
 * serves. No server is asked: the activated values come from a local settings file, the JSON
 * resource /remote_config_settings.json that the app ships, or the JSON file that the system
 * property firebase.remoteconfig.settings names; the defaults are what the app sets. */
package com.google.firebase.remoteconfig

import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import java.io.File
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private val activatedCache = ConfigCacheClient(ConfigContainer(loadSettings()))
    private val defaultsCache = ConfigCacheClient(null)

    /** Reads a parameter from the activated values, then from the defaults. */
    val handler = ConfigGetParameterHandler(activatedCache, defaultsCache)

    fun setDefaultsAsync(defaults: Map<String, Any?>) {
        defaultsCache.put(ConfigContainer(toConfigs(JSONObject(defaults))))
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = handler.getValue(key)

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getDouble(key: String): Double = getValue(key).asDouble()

    fun getAll(): Map<String, FirebaseRemoteConfigValue> {
        val keys = sortedSetOf<String>()
        listOf(activatedCache, defaultsCache).forEach { cache -> cache.current()?.configs?.keys()?.forEach { keys.add(it) } }
        return keys.associateWith { getValue(it) }
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
        const val SETTINGS_PROPERTY = "firebase.remoteconfig.settings"

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared

        /** The settings file's values; objects and arrays are kept as their JSON text. */
        private fun loadSettings(): JSONObject {
            val path = System.getProperty(SETTINGS_PROPERTY)
            val text = if (!path.isNullOrEmpty()) {
                File(path).readText()
            } else {
                FirebaseRemoteConfig::class.java.getResourceAsStream("/remote_config_settings.json")
                    ?.bufferedReader()?.use { it.readText() }
            }
            return if (text.isNullOrBlank()) JSONObject() else toConfigs(JSONObject(text))
        }

        /** Remote Config keeps every value as a string. */
        private fun toConfigs(json: JSONObject): JSONObject {
            val configs = JSONObject()
            json.keys().forEach { key -> json.opt(key)?.takeIf { it != JSONObject.NULL }?.let { configs.put(key, it.toString()) } }
            return configs
        }
    }
}
