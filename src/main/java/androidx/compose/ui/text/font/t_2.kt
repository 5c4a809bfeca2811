package androidx.compose.ui.text.font

/** FontWeight.Bold and Medium under the names lowered code reads them by. */
object t_2 {
    @JvmField val j = FontWeight.Bold
    @JvmField val i = FontWeight.Medium
}
