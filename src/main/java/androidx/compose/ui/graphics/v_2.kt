@file:JvmName("v_2")

package androidx.compose.ui.graphics

/** The packed color boxed as a [Color], for Java callers (Color.box-impl). */
fun h(value: Long): Any = Color(value.toULong())
