package app.collections

/**
 * An immutable list.
 */
interface ImmutableList<out E>: List<E>, Collection<E>
