package listfactory

import kotlinx.collections.immutable.toImmutableList
import uimodel.StableList

/** Makes the immutable lists the recommendation pages hand to Compose. */
object StableLists {
    fun <T> of(items: List<T>): StableList<T> = items.toImmutableList()
}
