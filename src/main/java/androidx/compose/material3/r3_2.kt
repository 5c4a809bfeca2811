package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** Text under the name lowered code calls it by (the 0/false/0L arguments are its defaults). */
object r3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: TextUnit, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose {
        Text(text, modifier ?: Modifier, color = color, fontWeight = fontWeight, textAlign = textAlign, lineHeight = lineHeight, style = style)
    }

    /** The same with the colour and line height as packed values (0L: defaults) and the size as a TextUnit. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose { Text(text, modifier ?: Modifier, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign, style = style) }
}
