package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** painterResource under the name lowered code calls it by. */
object NetworkUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun painterResource(id: Int, changed: Int, composer: Composer): Painter =
        (@Composable { androidx.compose.ui.res.painterResource(id) } as (Composer, Int) -> Painter)(composer, 1)
}
