/*
 * A click callback that ignores its argument and reports the stored index and option.
 */
package dialog

import app.language.LanguageOption

class OptionClickListener(
    val onItemSelected: (Int, LanguageOption) -> Unit,
    val index: Int,
    val option: LanguageOption
) : (LanguageOption) -> Unit {
    override fun invoke(it: LanguageOption) = onItemSelected(index, option)
}
