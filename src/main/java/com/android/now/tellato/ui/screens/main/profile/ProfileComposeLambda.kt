/*
 * Builds the profile tab's composable content and applies a language chosen there.
 * ProfileComposeContent wraps ProfileScreen in a full-size Scaffold inside
 * AppTheme, and hands the scaffold's inner padding to the screen. applyLanguage
 * reads the previous language from the view model state before overwriting it. It then logs the
 * switch, caches categories for the chosen code, stores the new option and sets it as the
 * application locale.
 */
package com.android.now.tellato.ui.screens.main.profile

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import com.android.now.tellato.data.repository.DramaResControl
import com.android.now.tellato.ui.screens.drama.AdLogMessage
import com.android.now.tellato.ui.screens.drama.CredentialsFactory
import com.android.now.tellato.utils.SupportedLanguages
import app.language.LanguageOption
import app.language.LanguageOptionSelector
import androidx.compose.ui.input.pointer.p_2
import logging.AnalyticsHub
import theme.AppTheme

/**
 * Themed scaffold that hosts the profile screen of [host].
 */
@Composable
internal fun ProfileComposeContent(host: ProfileViewModelHolder) {
    AppTheme(null, false) {
        // innerPadding is forwarded so ProfileScreen can keep its content clear of the scaffold's
        // reserved areas.
        Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
            ProfileScreen(host, innerPadding)
        }
    }
}

/**
 * Records the language switch, stores [opt] as the selected option and applies it as the app locale.
 */
internal fun ProfileViewModelHolder.applyLanguage(index: Int, opt: LanguageOption) {
    // Falls back to the current system language when nothing has been selected yet.
    val fromLanguage = (viewModel.repositoryLazy.value as LanguageOptionSelector).selectedOption.value?.locale?.language
        ?: Locale.current.language
    // Both values are bare language codes, so switching from English to Spanish gives
    // from_language "en" and to_language "es".
    val bundle = bundleOf("from_language" to fromLanguage, "to_language" to opt.locale.language)
    val logger = AnalyticsHub.logger
    p_2.d(logger, "s_EventAgent", "settings_language_apply", bundle)
        .analytics.logEvent("settings_language_apply", bundle)
    // index is looked up in SupportedLanguages.languageCodes, so it must be a position in that
    // collection and match opt.
    DramaResControl.cacheCategories(listOf(SupportedLanguages.languageCodes[index]))
    logger.track("s_Home")
    logger.post(AdLogMessage(index, 16))
    // This must come after fromLanguage is read, or the logged previous language would already be
    // the new one.
    (viewModel.repositoryLazy.value as LanguageOptionSelector).selectedOption.value = opt
    // The option's locale is turned into a BCP 47 tag, and AppCompat may recreate running
    // activities to apply it.
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(opt.locale.toLanguageTag()))
    logger.track("s_Short::")
    logger.post(CredentialsFactory(opt, 6))
}
