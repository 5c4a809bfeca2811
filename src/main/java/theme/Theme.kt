/*
 * Defines the app's text styles, its two brand gradient colors, and the AppTheme composable.
 * AppTheme sets a Material 3 color scheme and provides AppTypography to its content. Screens read
 * the styles through LocalAppTypography.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles, from the large splash headline down to captions. */
@Immutable
data class AppTypography(
    val headline: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold),
    val title: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
)

/**
 * This is a static local. Its default, AppTypography(), applies wherever no AppTheme sits above
 * the reader.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

val GradientStart = Color(0xFFD40D4A)
val GradientEnd = Color(0xFFFF8661)

/** The app's dark theme: the brand red on black, with the app's typography. */
@Composable
fun AppTheme(
    colorScheme: androidx.compose.material3.ColorScheme? = null,
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    // A passed colorScheme is used as given. Otherwise a dark scheme applies: GradientStart as
    // primary, GradientEnd as secondary, on a black background and surface.
    MaterialTheme(
        colorScheme = colorScheme ?: darkColorScheme(
            primary = GradientStart,
            secondary = GradientEnd,
            background = Color.Black,
            surface = Color.Black,
        ),
    ) {
        // Every AppTheme provides the default AppTypography(), so content under any AppTheme reads
        // the same styles.
        CompositionLocalProvider(LocalAppTypography provides AppTypography(), content = content)
    }
}
