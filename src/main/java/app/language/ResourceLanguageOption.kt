package app.language

import android.content.res.Resources
import localization.ConfigSupplier

/** The languages the app offers, each labelled by a string resource. */
object ResourceLanguageOption {
    @Suppress("UNCHECKED_CAST")
    private val options by lazy { ConfigSupplier(4)() as List<LanguageOption> }

    fun getOptions(resources: Resources): List<LanguageOption> = options
}
