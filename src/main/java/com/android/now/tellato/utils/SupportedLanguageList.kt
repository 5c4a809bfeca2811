package com.android.now.tellato.utils

/** The content language codes the app offers, in SupportedLanguages' order; the first is the default. */
@Suppress("UNCHECKED_CAST")
val SUPPORTED_LANGUAGES: List<String> = SupportedLanguages.languageCodes as List<String>
