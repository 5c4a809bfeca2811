package androidx.compose.ui.text.font

/** FontWeight.Bold under the name lowered code reads it by. */
object t_2 {
    @JvmField val j = FontWeight.Bold
}
