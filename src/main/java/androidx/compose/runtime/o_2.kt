package androidx.compose.runtime

/** Composer.Empty under the name the code reads it by: the value of a slot that holds nothing yet. */
object o_2 {
    @JvmField
    val a: Any = Composer.Empty
}
