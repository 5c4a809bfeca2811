@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Text under the name lowered code calls it by (the 0/false/0L arguments are its defaults; softWrap is always its default). */
object r3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose {
        Text(text, modifier ?: Modifier, color = color, fontSize = unit(fontSize), fontWeight = fontWeight, letterSpacing = unit(letterSpacing),
            textAlign = textAlign, lineHeight = lineHeight, overflow = overflow(overflow), maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines == 0) 1 else minLines, style = style)
    }

    /** The same with the colour and line height as packed values (0L: defaults) and the size as a TextUnit. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose {
        Text(text, modifier ?: Modifier, color = if (color == 0L) Color.Unspecified else Color(color.toULong()), fontSize = fontSize, fontWeight = fontWeight,
            letterSpacing = unit(letterSpacing), textAlign = textAlign, lineHeight = unit(lineHeight), overflow = overflow(overflow),
            maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines, minLines = if (minLines == 0) 1 else minLines, style = style)
    }

    /** A packed TextUnit (0L: unspecified). */
    private fun unit(packed: Long) = if (packed == 0L) TextUnit.Unspecified else TextUnit(packed)

    /** TextOverflow by its value (1 Clip, 2 Ellipsis, 3 Visible; 0: the default, Clip). */
    private fun overflow(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
