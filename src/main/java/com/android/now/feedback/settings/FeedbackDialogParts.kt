/*
 * Small Compose pieces for a feedback form: an icon, a bold title, a multi-line text field with a
 * hint, and a button with fully rounded ends. Each piece reads its colors from
 * LocalCoreColorScheme when it composes, so the pieces follow whatever scheme is current. The
 * three CoreColorScheme extension properties map the form's color roles onto fields the scheme
 * already has. Because they are getters, they read the scheme instance they are called on each
 * time.
 */
package com.android.now.feedback.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.CoreColorScheme
import theme.LocalCoreColorScheme

// The form's color roles in the app's scheme.
internal val CoreColorScheme.isDark: Boolean get() = isDarkTheme
/**
 * surfaceContainer maps to the selectable box background and primaryContainer to the main text
 * color, so a field or card drawn in primaryContainer matches the title text.
 */
internal val CoreColorScheme.surfaceContainer: Color get() = selectableBoxDefaultBackground
internal val CoreColorScheme.primaryContainer: Color get() = mainText

/** An icon, in the scheme's icon color when [tinted], else in its own colors. */
@Composable
fun ImageIcon(modifier: Modifier, painter: Painter, tinted: Boolean) {
    val colors = LocalCoreColorScheme.current
    // With tinted set and no iconTint in the scheme, mainText is the fallback. Color.Unspecified
    // makes Icon keep the painter's own colors. The null content description marks the icon as
    // decorative for accessibility.
    Icon(painter, null, modifier, if (tinted) colors.iconTint ?: colors.mainText else Color.Unspecified)
}

@Composable
fun DialogTitle(modifier: Modifier, text: String) {
    // Size and weight are fixed at 17sp bold; the modifier only places the text.
    Text(text, modifier, color = LocalCoreColorScheme.current.mainText, fontSize = 17.sp, fontWeight = FontWeight.Bold)
}

/** A multi-line text field that shows [hint] while it is empty. */
@Composable
fun FeedbackTextField(modifier: Modifier, hint: String, value: String, onValueChange: (String) -> Unit) {
    val colors = LocalCoreColorScheme.current
    // The 12dp padding is added after the caller's modifier, so any size or background the caller
    // sets sits outside the inset. The hint depends on the value the caller passes in, not on the
    // field's own state, so it hides only once onValueChange's result comes back as non-empty. It
    // is drawn before field(), so the cursor lies over it.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.padding(12.dp),
        textStyle = TextStyle(color = colors.mainText, fontSize = 14.sp),
        cursorBrush = SolidColor(colors.primary),
        decorationBox = { field ->
            if (value.isEmpty()) Text(hint, color = colors.subText, fontSize = 14.sp)
            field()
        },
    )
}

/** A full-width rounded button with centred text. */
@Composable
fun AppButton(
    modifier: Modifier,
    text: String,
    backgroundColor: Color,
    textColor: Color,
    height: Dp,
    fontSize: TextUnit,
    onClick: () -> Unit,
) {
    // The corner radius is half the height, which makes the ends round; for example, 48dp gives
    // 24dp corners. clip comes before background and clickable, so both the fill and the press
    // indication stay inside the shape. fillMaxWidth follows the caller's modifier, so the button
    // fills whatever width the caller allows.
    Box(
        modifier.fillMaxWidth().height(height).clip(RoundedCornerShape(height / 2))
            .background(backgroundColor).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = textColor, fontSize = fontSize, fontWeight = FontWeight.Bold)
    }
}
