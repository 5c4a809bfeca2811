@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l1

import androidx.compose.ui.text.style.TextAlign

/** TextAlign from its value, under the name lowered code calls it by. */
fun k_2(value: Int): TextAlign = TextAlign(value)
