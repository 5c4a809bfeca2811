/*
 * Loads the saved color scheme and theme style from the theme DataStore and exposes each through a
 * StateFlow. Each flow starts at a placeholder value and is filled by a blocking read the first
 * time it is requested while the placeholder is still there. The scheme and index hooks return
 * their input unchanged.
 */
package com.android.now.uicomponent.theme

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

class ThemeConfig(
    internal val context: Context,
    private val defaultColorSchemeEntitySupplier: SplashDeferredProvider
) : ThemeRepository {

    private val _schemeStateFlow = MutableStateFlow(ColorSchemeEntity.DEFAULT_SCHEME)
    /**
     * -1 means the style has not been loaded yet.
     */
    private val _styleStateFlow = MutableStateFlow(-1)
    val dataStore: Lazy<DataStore<Preferences>> = lazy { context.themeOptionsDataStore }

    /** The scheme and style states that the save actions set before they write the store. */
    val schemeState get() = _schemeStateFlow
    val themeTypeState get() = _styleStateFlow

    // Falls back to the default scheme when the stored value is missing or cannot be parsed
    private suspend fun loadColorScheme() = (dataStore.value.data.first()[stringPreferencesKey("color_scheme")] ?: "")
        .runCatching {
            // A missing key decodes an empty string, which throws, so it reaches the same fallback
            // as unreadable JSON.
            Json.decodeFromString(
                ColorSchemeEntity.Companion.serializer() as kotlinx.serialization.KSerializer<ColorSchemeEntity>, this
            )
        }.getOrNull() ?: defaultColorSchemeEntitySupplier() as ColorSchemeEntity

    /**
     * A missing key gives 0, which applyTheme in ThemeOptionsActivity treats as following the
     * system night mode.
     */
    private suspend fun loadThemeType() = dataStore.value.data.first()[intPreferencesKey("theme_type")] ?: 0

    /** Writes the scheme into the store's preferences, as JSON under "color_scheme". */
    fun MutablePreferences.loadColorScheme(entity: ColorSchemeEntity) {
        this[stringPreferencesKey("color_scheme")] = Json.encodeToString(
            ColorSchemeEntity.Companion.serializer() as kotlinx.serialization.KSerializer<ColorSchemeEntity>, entity
        )
    }

    /** Writes the style into the store's preferences under "theme_type". */
    fun MutablePreferences.loadThemeType(type: Int) {
        this[intPreferencesKey("theme_type")] = type
    }

    override fun resolveScheme(originEntity: ColorSchemeEntity): ColorSchemeEntity {
        return originEntity
    }

    override fun schemeFlow(): StateFlow<ColorSchemeEntity> {
        // Loading happens only while primaryColor is 0, and runBlocking holds the calling thread
        // until the read finishes. If the loaded scheme also has primaryColor 0, every later call
        // reads the store again.
        if (_schemeStateFlow.value.primaryColor == 0) {
            _schemeStateFlow.value = runBlocking {
                loadColorScheme()
            }
        }
        return _schemeStateFlow
    }

    override fun toPresetIndex(index: Int): Int {
        return index
    }

    override fun systemStyleFlow(): StateFlow<Int> {
        if (_styleStateFlow.value == -1) {
            _styleStateFlow.value = runBlocking {
                loadThemeType()
            }
        }
        return _styleStateFlow
    }
}
