/*
 * Describes one selectable language as a display name, a subtitle resource id and a Locale.
 * Equality and hashing use exactly these three fields. languageTag is derived from locale, so it
 * always agrees between equal objects.
 */
package app.language

import java.util.Locale

class LanguageOption(
    val name: String,
    val subTitleStringId: Int,
    val locale: Locale,
) {
    val languageTag: String = locale.toLanguageTag()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageOption) return false
        return name == other.name &&
                subTitleStringId == other.subTitleStringId &&
                locale == other.locale
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Hash uses the usual 31-multiplier combination in the same field order as equals.
        result = 31 * result + subTitleStringId
        result = 31 * result + locale.hashCode()
        return result
    }

    override fun toString(): String =
        "LanguageOption(name=$name, subTitleStringId=$subTitleStringId, locale=$locale)"
}
