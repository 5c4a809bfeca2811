package androidx.compose.ui

/** Alignment's constants under the names lowered code reads them by. */
object c_2 {
    @JvmField val a = Alignment.TopStart
    @JvmField val b = Alignment.TopCenter
    @JvmField val c = Alignment.TopEnd
    @JvmField val j = Alignment.Top
    @JvmField val m = Alignment.Start
    @JvmField val n = Alignment.CenterHorizontally
}
