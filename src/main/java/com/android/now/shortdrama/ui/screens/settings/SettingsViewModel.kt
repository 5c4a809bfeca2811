package com.android.now.shortdrama.ui.screens.settings

import androidx.lifecycle.ViewModel
import app.language.LanguageOptionSelector
import com.android.now.tellato.utils.ServiceHolder

/** The settings screen's state: the app's shared language selector and its chosen language. */
class SettingsViewModel : ViewModel() {
    val languageSelector: LanguageOptionSelector = ServiceHolder.getService()

    val languageOption get() = languageSelector.selectedOption
}
