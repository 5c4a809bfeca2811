/*
 * Produces one value chosen by an integer type code, as a no-argument supplier suitable for a lazy
 * initializer. Type 0 gives a cache configuration, 1 and 2 give fixed message strings, 3 gives
 * settings defaults, 4 builds the language options, and any other code wraps the theme repository.
 * Each invoke builds a new value, so callers needing one shared instance must keep it themselves.
 */
package localization

import cache.CacheConfig
import com.android.now.R
import com.android.now.uicomponent.theme.ThemeWrapper
import com.android.now.uicomponent.theme.setting.ThemeSettings
import java.util.Locale
import app.language.LanguageOption
import settings.SettingsDefaults

class ConfigSupplier(private val type: Int) : () -> Any? {

    /**
     * The first argument is discarded; this overload only forwards the type code.
     */
    constructor(ignored: Any?, type: Int) : this(type)

    override fun invoke(): Any? {
        return when (type) {
            0 -> CacheConfig(100, 1)
            1 -> "updateData: 检测到中间插入，通知整个数据集变化"
            2 -> "updateData: 末尾追加，通知新增部分"
            3 -> SettingsDefaults()
            // Builds a fresh list of ten options on every call, in the order written here.
            4-> {
                // Each option pairs a display name with a string resource id and a Locale; some
                // come from Locale constants, others from a language code string.
                listOf(
                    LanguageOption(
                        "English",
                        R.string.AppLanguageEnglish,
                        Locale.ENGLISH
                    ),
                    LanguageOption(
                        "Indonesia ",
                        R.string.AppLanguageIndonesia,
                        Locale("in")
                    ),
                    LanguageOption(
                        "Português",
                        R.string.AppLanguagePortuguese,
                        Locale("pt")
                    ),
                    LanguageOption(
                        "Español",
                        R.string.AppLanguageSpanish,
                        Locale("es")
                    ),
                    LanguageOption(
                        "ภาษาไทย ",
                        R.string.AppLanguageThai,
                        Locale("th")
                    ),
                    LanguageOption(
                        "Tiếng Việt ",
                        R.string.AppLanguageVietnam,
                        Locale("vi")
                    ),
                    LanguageOption(
                        "にほんご",
                        R.string.AppLanguageJapan,
                        Locale.JAPAN
                    ),
                    LanguageOption(
                        "한국어 ",
                        R.string.AppLanguageKoreanGo,
                        Locale("ko")
                    ),
                    LanguageOption(
                        "简体中文 ",
                        R.string.AppLanguageSimplifiedChineseGo,
                        Locale.CHINA
                    ),
                    LanguageOption(
                        "繁体中文 ",
                        R.string.AppLanguageTraditionalChineseGo,
                        Locale.TAIWAN
                    )
                )
            }
            else -> ThemeWrapper(ThemeSettings.getThemeRepository())
        }
    }
}
