@file:JvmName("v_2")

package androidx.compose.ui.graphics

/** The packed color boxed as a [Color], for Java callers (Color.box-impl). */
fun h(value: Long): Any = Color(value.toULong())

/** Black as a packed colour, for Java callers. */
@JvmField val b: Long = Color.Black.value.toLong()

/** A packed colour with another alpha (Color.copy), for Java callers. */
fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
