package com.android.now.tellato.utils

import app.language.LanguageOption
import kotlinx.coroutines.flow.StateFlow

/** The app's language: the option the shared language selector holds. */
object LanguageManager {
    fun getInstance() = this

    val currentLanguage: StateFlow<LanguageOption?> get() = ServiceHolder.getService().selectedOption

    /** The language selector itself. */
    val appRepository get() = ServiceHolder.getService()
}
