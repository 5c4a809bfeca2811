@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.runtime.CompositionLocal

/** The theme's colour scheme as lowered code reads it: the local and its surface colour (p). */
object r_2 {
    @JvmField val a: CompositionLocal<ColorScheme> = LocalColorScheme
    @JvmStatic fun p(scheme: ColorScheme): Long = scheme.surface.value.toLong()
}
