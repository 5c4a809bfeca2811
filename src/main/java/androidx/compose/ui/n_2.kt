package androidx.compose.ui

/** The empty Modifier (the companion) under the name the code reads it by. */
object n_2 {
    @JvmField
    val b: Modifier = Modifier
}
