/*
 * Holds the available language options and the currently selected one.
 */
package app.language

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import options.OptionFactory

class LanguageOptionSelector(
    val context: Context,
    optionFactory: OptionFactory,
) {
    val options: List<LanguageOption> by lazy {
        // Loaded on first access; the selectedOption initializer below touches options, so this
        // runs during construction.
        ResourceLanguageOption.getOptions(context.resources)
    }

    val selectedOption: MutableStateFlow<LanguageOption?> = MutableStateFlow(
        options.firstOrNull { option ->
            val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: context.resources.configuration.locales.get(0)
            // Matches on language and country only, taking the application locale first and the
            // configuration locale when that is null. With no match the first option is chosen,
            // and with an empty list the selection is null.
            option.locale.language == locale.language && option.locale.country == locale.country
        } ?: options.getOrNull(0)
    )
}
