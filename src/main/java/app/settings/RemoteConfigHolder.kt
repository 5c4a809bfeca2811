/*
 * Reads remote config values by key and turns JSON values into typed settings. The scalar getters
 * try the activated cache first and call listeners only when they use an activated value. They
 * then try the defaults cache, and if that fails too they log the key as missing and return false,
 * zero or an empty string. Lazy holders parse on first access and keep the result, while
 * windowShowConfigs parses again on every read. Holders wrapped in runCatching fall back to
 * built-in values when parsing fails.
 */
package app.settings

import android.text.TextUtils
import app.reward.RewardCoinConfig
import com.android.now.tellato.utils.ServiceHolder
import com.android.now.windowcontrol.WindowController
import com.android.now.windowcontrol.model.WindowShowConfig
import com.google.gson.b
import com.google.gson.g_2
import configcache.ParameterReader
import i18n.toLanguageCode
import di.b
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject
import remoteconfig.ConfigSource
import tracking2.AnalyticsHub

object RemoteConfigHolder {

    val gsonLazy = lazy { g_2() }

    /** The reward coin config that loadRewardCoinConfig read last; null until it has read one. */
    val rewardCoinConfig = MutableStateFlow<RewardCoinConfig?>(null)

    /** The remote config that every getter reads, taken on first use. */
    val remoteConfigLazy = lazy { ConfigSource.getInstance() }
    val remoteConfig get() = remoteConfigLazy.value
    /**
     * Builds a map from every BoolConfig key to its default; if two entries share a key, the later
     * one wins.
     */
    val boolDefaults = lazy {
        HashMap<String, Boolean>().apply {
            for (config in BoolConfig.entries) {
                this[config.key] = config.default
            }
        }
    }
    /**
     * This holder has no runCatching, so a parse failure or null result throws from value, and
     * Kotlin's lazy retries the initializer on the next access.
     */
    val rewardConfigLazy = lazy { g_2().b(getString2("drama_reward_coin_config"), di.a_2<RewardCoinConfig>(RewardCoinConfig::class.java)) as RewardCoinConfig }
    /**
     * Each of these creates a fresh g_2 rather than sharing gsonLazy.
     */
    val dramaConfigLazy = lazy { g_2().b(getString2(RewardKeys.DRAMA_SHOW_ADS_CONFIG), di.a_2<Any>(object : di.a_2<Map<String?, DramaShowConfig?>?>() {}.b)) as MutableMap<String, DramaShowConfig> }
    val unlockRulesLazy = lazy { g_2().b(getString2(RewardKeys.DRAMA_AUTO_UNLOCK_CONFIG), di.a_2<Any>(object : di.a_2<Map<String?, AutoRule?>?>() {}.b)) as MutableMap<String, AutoRule> }
    val adConfigLazy = lazy { g_2().b(getString2(RewardKeys.DRAMA_AD_ID_CONFIG), di.a_2<Any>(object : di.a_2<MutableMap<String, AdUnitConfig>>() {}.b)) as MutableMap<String, AdUnitConfig> }
    val windowConfigLazy = lazy {
        runCatching {
            val rawJson = getString2("drama_window_control_config")
            gsonLazy.value.b(rawJson, di.a_2<Any>(WindowConfigMapTypeToken().b)) as Map<String, WindowShowConfig>
        }.getOrNull() ?: WindowShowConfig.Default
    }

    /**
     * An empty or missing value parses to nothing, the cast to List<String> fails inside
     * runCatching, and the built-in list is used instead.
     */
    val keyRulesLazy = lazy {
        runCatching {
            val raw = getString2(RewardKeys.DRAMA_KEY_RULES)
            gsonLazy.value.b(raw, di.a_2<Any>(StringListTypeToken().b)) as List<String>
        }.getOrNull() ?: listOf("ENHANCED", "ERROR", "GEO_BLOCKED", "FETCH_ERROR")
    }

    val tokenRulesLazy = lazy {
        runCatching {
            val raw = getString2(RewardKeys.DRAMA_TOKEN_RULES)
            gsonLazy.value.b(raw, di.a_2<Any>(StringListTypeToken().b)) as List<String>
        }.getOrNull() ?: listOf("HTTP 4", "HTTP5", "token", "401", "ก")
    }

    /**
     * A config that is missing or cannot be parsed yields an empty mutable map.
     */
    val fallbackLazy = lazy {
        runCatching {
            val raw = getString2(RewardKeys.DRAMA_FALLBACK_RULES)
            gsonLazy.value.b(raw, di.a_2<Any>(ObjectMapTypeToken().b)) as MutableMap<String, Any?>
        }.getOrNull() ?: mutableMapOf()
    }

    /**
     * This getter parses the JSON again on every read, unlike windowConfigLazy, which parses it
     * once and caches it.
     */
    val windowShowConfigs: Map<String, WindowShowConfig>
        get() = runCatching {
            val gson = gsonLazy.value
            val rawJson = getString2("drama_window_control_config")
            gson.b(rawJson, di.a_2<Any>(WindowConfigMapTypeToken().b)) as Map<String, WindowShowConfig>
        }.getOrNull() ?: WindowShowConfig.Default

    fun getBoolean(key: String): Boolean {
        val handler = ConfigSource.getInstance().handler
        val falsePattern = ParameterReader.FALSE_PATTERN
        val truePattern = ParameterReader.TRUE_PATTERN
        val activated = handler.activatedCache
        val activatedValue = ParameterReader.readString(activated, key)
        // An activated string that matches neither pattern is not used and falls through to the
        // defaults. For example, activated "maybe" with default "true" returns true without
        // calling listeners.
        if (activatedValue != null) {
            if (truePattern.matcher(activatedValue).matches()) {
                handler.callListeners(key, activated.current())
                return true
            }
            if (falsePattern.matcher(activatedValue).matches()) {
                handler.callListeners(key, activated.current())
                return false
            }
        }
        val defaultsValue = ParameterReader.readString(handler.defaultsCache, key)
        if (defaultsValue != null) {
            if (truePattern.matcher(defaultsValue).matches()) {
                return true
            }
            if (falsePattern.matcher(defaultsValue).matches()) {
                return false
            }
        }
        // A missing key returns false, which looks the same to callers as a stored false.
        ParameterReader.logMissing(key, "Boolean")
        return false
    }

    fun getLong(key: String): Long {
        val handler = ConfigSource.getInstance().handler
        val activated = handler.activatedCache
        val activatedContainer = activated.current()
        val activatedValue: Long? = if (activatedContainer != null) {
            try {
                activatedContainer.configs.getLong(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        if (activatedValue != null) {
            handler.callListeners(key, activated.current())
            return activatedValue
        }
        val defaultsContainer = handler.defaultsCache.current()
        var defaultsValue: Long? = null
        if (defaultsContainer != null) {
            try {
                defaultsValue = defaultsContainer.configs.getLong(key)
            } catch (e: JSONException) {
            }
        }
        if (defaultsValue != null) {
            return defaultsValue
        }
        ParameterReader.logMissing(key, "Long")
        // Callers cannot tell 0L for a missing key apart from a configured zero.
        return 0L
    }

    // 非正数时返回默认值
    fun getDouble(key: String, defaultValue: Double): Double {
        val handler = ConfigSource.getInstance().handler
        val activated = handler.activatedCache
        val activatedContainer = activated.current()
        val activatedValue: Double? = if (activatedContainer != null) {
            try {
                activatedContainer.configs.getDouble(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val value: Double
        if (activatedValue != null) {
            handler.callListeners(key, activated.current())
            value = activatedValue
        } else {
            val defaultsContainer = handler.defaultsCache.current()
            var defaultsValue: Double? = null
            if (defaultsContainer != null) {
                try {
                    defaultsValue = defaultsContainer.configs.getDouble(key)
                } catch (e: JSONException) {
                }
            }
            if (defaultsValue != null) {
                value = defaultsValue
            } else {
                ParameterReader.logMissing(key, "Double")
                value = 0.0
            }
        }
        // Zero, missing and negative values all give defaultValue. For example, a stored -1.5 or a
        // missing key with defaultValue 3.0 returns 3.0, while a stored 2.5 returns 2.5.
        if (value <= 0.0) {
            return defaultValue
        }
        return value
    }

    fun getString2(key: String): String {
        val handler = ConfigSource.getInstance().handler
        val activated = handler.activatedCache
        var value = ParameterReader.readString(activated, key)
        if (value != null) {
            // Listeners fire on any activated hit, even an empty string that is then returned as
            // "".
            handler.callListeners(key, activated.current())
        } else {
            value = ParameterReader.readString(handler.defaultsCache, key)
            if (value == null) {
                ParameterReader.logMissing(key, "String")
                value = ""
            }
        }
        if (TextUtils.isEmpty(value)) {
            return ""
        }
        return value
    }

    fun getString(key: String): String = getString2(key)

    fun isEnabled(key: String): Boolean = getBoolean(key)

    /**
     * Remote entries take priority and defaults fill only the keys that are absent. For example,
     * remote {a} and defaults {a, b} give remote a and default b. Keys already in
     * WindowController.windows that are not in merged are left as they are.
     */
    fun applyWindowConfig() {
        val merged = windowShowConfigs.toMutableMap()
        for ((key, value) in WindowShowConfig.Default) {
            // Each containsKey call reads windowShowConfigs, which parses the JSON again.
            if (!windowShowConfigs.containsKey(key)) {
                merged[key] = value
            }
        }
        WindowController.windows.putAll(merged)
    }

    fun getList(category: Int, key: String): ArrayList<String> = getStringList(category, key)

    // 从 JSON 直接解析
    fun getStringList(category: Int, key: String): ArrayList<String> {
        val list = ArrayList<String>()
        val json = getString2(key)
        try {
            val jsonObject = JSONObject(json)
            val language = ServiceHolder.getService().selectedOption.value?.locale?.let { toLanguageCode(it) }
            val array = jsonObject.optJSONArray(language)
            if (array != null) {
                val size = array.length().coerceAtMost(category)
                for (i in 0 until size) {
                    list.add(array.optString(i))
                }
            }
        } catch (e: Throwable) {
            val logger = AnalyticsHub.logger
            logger.logError(e) { "Failed to parse string list config $key: ${e.message}" }
        }
        return list
    }

    /**
     * 加载奖励金币配置
     */
    fun loadRewardCoinConfig() {
        try {
            val json = getString2("drama_reward_coin_config")
            // An empty value returns quietly, leaving rewardCoinConfig untouched and writing no
            // log.
            if (json.isEmpty()) return
            // Decoding here uses kotlinx Json, separate from the g_2 parser that rewardConfigLazy
            // uses for the same key; a decode failure is logged and the stored config is left
            // unchanged.
            val config = Json.decodeFromString(RewardCoinConfig.serializer(), json)
            rewardCoinConfig.value = config
            val logger = AnalyticsHub.logger
            logger.tag("s_Reward")
            logger.log { "Reward coin config: $config" }
        } catch (e: Exception) {
            val logger = AnalyticsHub.logger
            logger.tag("s_Reward")
            logger.logError(e) { "Failed to load reward coin config: ${e.message}" }
        }
    }

    /** reward_ad_unlock_count, read once. */
    val longValueConfig = lazy(ads.revenue.LazyValueFactory(27))

    /** unlock_free_strategy, the free-episode rule as JSON, read once. */
    val intMapJson = lazy(ads.revenue.LazyValueFactory(26))
}
