/*
 * StableList<T> is kotlinx.collections.immutable's ImmutableList<T> under another name.
 */
package uimodel

typealias StableList<T> = kotlinx.collections.immutable.ImmutableList<T>
