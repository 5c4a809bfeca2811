/*
 * Draws the language picker's list and its rows. OptionList builds its content as a @Composable
 * lambda and calls that lambda directly with the composer and changed mask it was given, so the
 * content runs inside its caller's composition. Each row gets an OptionClickListener that holds
 * the row's index and option, and OptionRow calls it with the option on a tap. The selected row is
 * found by comparing option names.
 */
package picker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.language.LanguageOption
import com.android.now.shortdrama.R
import dialog.OptionClickListener
import modifiers.ClickModifiers
import theme.LocalCoreColorScheme

/**
 * The language sheet's list (470dp high): one row per option, the selected one marked; a row's
 * click reports its index and option. Called with the composer by the lowered BottomDialogContent.
 */
fun OptionList(
    options: List<LanguageOption>,
    selectedOption: LanguageOption?,
    onClose: () -> Unit,
    onClickOption: (Int, LanguageOption) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The cast below treats this @Composable lambda as a function of a composer and a changed
    // mask.
    val content: @Composable () -> Unit = {
        LazyColumn(Modifier.fillMaxWidth().height(470.dp)) {
            // No key is given, so items are identified by position; the index handed to
            // OptionClickListener is the option's place in options.
            itemsIndexed(options) { index, option ->
                OptionRow(option, selectedOption, OptionClickListener(onClickOption, index, option))
            }
        }
    }
    // Runs the content at once in the caller's composer, passing changed through untouched.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** One option: its name and label, a divider, and for the selected one a marker and a check. */
@Composable
private fun OptionRow(option: LanguageOption, selectedOption: LanguageOption?, onSelect: (LanguageOption) -> Unit) {
    // The divider and the selection marker take their colours from the theme's core color scheme.
    val colors = LocalCoreColorScheme.current
    // Mask 5 changes nothing in withClick; false gives a plain tap with no ripple.
    Box(ClickModifiers.withClick(5, Modifier.fillMaxWidth(), { onSelect(option) }, false)) {
        // Rows are a fixed 64dp high; text starts 16dp in and stops 50dp before the end.
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 50.dp).height(64.dp), verticalAlignment = Alignment.CenterVertically) {
            Column {
                Text(option.name, color = Color.White, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(2.dp))
                // subTitleStringId is a string resource id, looked up in the current
                // configuration.
                Text(stringResource(option.subTitleStringId), color = Color(0xFFBDBDBD), fontWeight = FontWeight.Medium)
            }
        }
        // Composed after the row, so it lies over the row's bottom edge, 0.5dp thick and inset
        // 16dp on each side.
        HorizontalDivider(Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(horizontal = 16.dp), 0.5.dp, colors.divider)
        // Matching goes by name: two options with the same name would both be marked, and a null
        // selection marks none.
        if (selectedOption?.name == option.name) {
            // A 4dp by 32dp bar in the primary colour at the left edge marks the choice.
            Box(Modifier.align(Alignment.CenterStart).size(4.dp, 32.dp).background(colors.primary))
            // The check has no content description, so screen readers skip it.
            Image(painterResource(R.drawable.ic_check), null, Modifier.align(Alignment.CenterEnd).padding(horizontal = 16.dp).size(24.dp))
        }
    }
}
