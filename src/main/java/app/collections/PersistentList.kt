package app.collections

import androidx.compose.runtime.snapshots.p_2
import app.builders.PersistentListBuilder

/**
 * A persistent list whose modifying operations return a list instead of changing this one.
 */
public interface PersistentList<E>: ImmutableList<E> {
    /**
     *  Appends [element] at the end of this list.
     */
    public fun add(element: E): PersistentList<E>

    /**
     *  Inserts an [element] into the list at [index].
     */
    public fun add(index: Int, element: E): PersistentList<E>
    /**
     *  Appends multiple elements [elements] to the end of this list.
     */
    public fun addAll(elements: Collection<E>): PersistentList<E>

    /**
     * Returns a builder for this list.
     */
    public fun builder(): PersistentListBuilder<E>

    /**
     *  Replaces the element at the specified [index] in this list with the specified [element].
     */
    public operator fun set(index: Int, element: E): PersistentList<E>

    /**
     *  Removes an element from the list at [index].
     */
    public fun removeAt(index: Int): PersistentList<E>

    /**
     * Removes the elements which match [predicate] from this list.
     */
    public fun removeIf(predicate: p_2): PersistentList<E>
}
