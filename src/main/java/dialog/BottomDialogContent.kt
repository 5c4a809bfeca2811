/*
 * Adapts a language picker to composable content taking a BoxScope, coroutine scope, dismiss
 * action, Composer and change flags, rendering OptionList when invoked.
 */
package dialog

import androidx.compose.foundation.layout.BoxScope as b_2
import androidx.compose.runtime.Composer
import app.language.LanguageOption
import kotlinx.coroutines.CoroutineScope
import picker.OptionList

class BottomDialogContent(
    val items: List<LanguageOption>,
    val selected: LanguageOption,
    val onDismiss: () -> Unit,
    val onSelect: (Int, LanguageOption) -> Unit
) : (b_2, CoroutineScope, () -> Unit, Composer, Int) -> Unit {

    override fun invoke(
        scope: b_2,
        unused: CoroutineScope,
        dismissAction: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // The passed dismissAction is ignored; OptionList gets the constructor's onDismiss and a
        // changed mask of 0.
        OptionList(items, selected, onDismiss, onSelect, composer, 0)
    }
}
