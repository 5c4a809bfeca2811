@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime

/** The runtime calls that lowered composable code makes under this name. */
object b_2 {
    /** The $changed flags passed on to a child call (updateChangedFlags). */
    @JvmStatic
    fun u(flags: Int): Int = updateChangedFlags(flags)

    /** Updater.set: stores [value] in the node's slot and applies [block] when it is new or changed. */
    @JvmStatic
    fun <T, V> p(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /** mutableStateOf with the default policy. */
    @JvmStatic
    fun <T> j(value: T): MutableState<T> = mutableStateOf(value)
}
