/*
 * Draws one clickable chip per option inside a FlowRowScope, labelled from the option's string
 * resource id and highlighted when its index matches selectedIndex. Selection is not stored here:
 * a click only reports the index to onSelect, so the caller must pass the new selectedIndex for
 * the highlight to move.
 */
package com.android.now.feedback.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.unit.dp
import app.colors.CoreColorScheme
import com.bumptech.glide.c_2
import dialogs.DialogUtils
import insets.FlowRowScope
import localization.CountryResolver
import shapes.RoundedShapes

internal class FeedbackChipsContent(
    val options: List<Pair<String, Int>>,
    val selectedIndex: Int,
    val colorScheme: CoreColorScheme,
    val onSelect: (Int) -> Unit,
) : @Composable FlowRowScope.() -> Unit {

    @Composable
    override fun invoke(scope: FlowRowScope) = with(scope) {
        // The pair's first element is ignored and only the Int resource id is shown; position
        // decides selection, so duplicate labels stay distinct.
        options.forEachIndexed { index, (_, labelRes) ->
            val selected = index == selectedIndex
            Text(
                text = CountryResolver.resolveString(currentComposer, labelRes),
                modifier = DialogUtils
                    .clickableItem(
                        Modifier
                            .clip(RoundedShapes.rounded(4.dp))
                            .background(
                                when {
                                    // With selectedIndex 1, only the second chip gets the primary
                                    // background; an out-of-range value such as -1 highlights no
                                    // chip.
                                    selected -> colorScheme.primary
                                    else -> colorScheme.selectableBoxDefaultBackground
                                },
                            ),
                        onClick = { onSelect(index) },
                    )
                    .padding(16.dp, 4.dp),
                color = if (selected) v_2.d else colorScheme.mainText,
                fontSize = c_2.y(15),
            )
        }
    }
}
