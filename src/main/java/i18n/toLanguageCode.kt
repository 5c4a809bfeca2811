package i18n

import java.util.Locale

/**
 * The code the backend and the remote-config lists use for a locale: one of SupportedLanguages'
 * codes ("en", "in", ..., "zh_hans" for Simplified and "zh_hant" for Traditional Chinese), else the
 * bare language.
 */
fun toLanguageCode(locale: Locale): String = when (locale.language) {
    "zh" -> if (locale.script == "Hant" || locale.country in setOf("TW", "HK", "MO")) "zh_hant" else "zh_hans"
    "id" -> "in"
    else -> locale.language
}
