package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding modifiers under the names lowered code calls them by (n: the defaults mask is 0 dp anyway). */
object a_2 {
    @JvmStatic fun i(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding)
    @JvmStatic fun n(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
