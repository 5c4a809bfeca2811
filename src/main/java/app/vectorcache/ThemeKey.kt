/*
 * Identifies an entry by theme and id through data-class equality.
 */
package app.vectorcache

import android.content.res.Resources

internal data class ThemeKey(
    val theme: Resources.Theme,
    val id: Int
) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
