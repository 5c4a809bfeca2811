package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.colors.CoreColorScheme

/** The app's colors for dialogs and forms; the default is the dark scheme of [AppTheme]. */
internal val LocalCoreColorScheme = staticCompositionLocalOf {
    CoreColorScheme(
        isDarkTheme = true,
        primary = GradientStart,
        divider = Color(0x1FFFFFFF),
        background = Color.Black,
        dialogBg = Color(0xFF1C1C1E),
        mainText = Color.White,
        selectableBoxDefaultBackground = Color(0xFF2C2C2E),
        darkIconTint = null,
        subText = Color(0x99FFFFFF),
        iconTint = null,
        errorText = Color(0xFFFF4D4F),
    )
}
