package insets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier

/** Spacer under the name lowered code calls it by. */
object InsetsSides {
    @JvmStatic
    fun addSpacer(composer: Composer, modifier: Modifier) = composer.compose { Spacer(modifier) }
}
