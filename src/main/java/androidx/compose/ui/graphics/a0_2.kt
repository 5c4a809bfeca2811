package androidx.compose.ui.graphics

/** Graphics constants and constructors under the names the lowered code reads them by. */
object a0_2 {
    @JvmField val a: Shape = RectangleShape
    @JvmStatic fun d(value: Long): Color = Color(value)
}
