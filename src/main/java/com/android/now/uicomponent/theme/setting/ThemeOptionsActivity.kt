/*
 * Shows the theme options screen and colors the system bars from a style index and color scheme
 * passed to applyTheme. The pair first goes through a lazily built ThemeConfig, whose hooks return
 * it unchanged. The style then picks light or dark, and the matching background color is used for
 * both bars.
 */
package com.android.now.uicomponent.theme.setting

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import com.android.now.uicomponent.theme.ColorSchemeEntity
import com.android.now.uicomponent.theme.ThemeActivity
import com.android.now.uicomponent.theme.ThemeConfig
import com.android.now.uicomponent.theme.ThemeRepository

class ThemeOptionsActivity : ThemeActivity() {
    private val themeSchemeProvider: ThemeRepository by lazy { ThemeConfig(this, SplashDeferredProvider(22)) }
    private val viewModel by viewModels<ThemeSettingViewModel>()

    override fun applyTheme(themeScheme: Pair<Int, ColorSchemeEntity>) {
        val (themeType, scheme) = themeScheme.copy(
            themeSchemeProvider.toPresetIndex(themeScheme.first),
            themeSchemeProvider.resolveScheme(themeScheme.second)
        )

        // 0 follows the system night mode, 1 forces light, 2 forces dark, and any other value
        // falls back to light. For example, 0 with night mode on gives isDark true and uses
        // backgroundDarkColor.
        val isDark = when (themeType) {
            0 -> ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            1 -> false
            2 -> true
            else -> false // false -> light style
        }
        val color = if (isDark) scheme.backgroundDarkColor else scheme.backgroundColor

        if (isDark) {
            enableEdgeToEdge(SystemBarStyle.dark(color), SystemBarStyle.dark(color))
        } else {
            // Passing the same color as both scrims keeps the bars that color whatever the system
            // mode is.
            enableEdgeToEdge(SystemBarStyle.light(color, color), SystemBarStyle.light(color, color))
        }
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ThemeOptionsScreen(viewModel = viewModel, onBack = { finish() })
        }
    }
}
