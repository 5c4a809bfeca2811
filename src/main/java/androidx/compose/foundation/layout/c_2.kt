/*
 * Applies sizes given as plain numbers to a Modifier. Each function turns its Float or Int
 * argument into dp with .dp, then applies the matching fill, height, size, width or wrap modifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers under the names lowered code calls them by. */
object c_2 {
    /**
     * A single fill-max-size element at fraction 1, built once and shared by every caller.
     */
    @JvmField val c: FillElement = FillElement.size(1f)
    @JvmStatic fun b(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun c(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun g(modifier: Modifier, size: Float) = modifier.size(size.dp)
    @JvmStatic fun h(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    @JvmStatic fun j(modifier: Modifier, width: Float) = modifier.width(width.dp)
    /**
     * Int overloads of g and j take whole dp counts, so g(m, 24) gives a 24.dp square.
     */
    @JvmStatic fun g(modifier: Modifier, size: Int) = modifier.size(size.dp)
    @JvmStatic fun j(modifier: Modifier, width: Int) = modifier.width(width.dp)
    @JvmStatic fun m(modifier: Modifier) = modifier.wrapContentSize()
}
