package adhost

import androidx.compose.runtime.State

/** Reads of Compose state that the effects make outside composition. */
object AdHostUtils {
    /** The current value of a boolean state, e.g. whether My List is in edit mode. */
    fun readFlag(state: State<Boolean>): Boolean = state.value
}
