/*
 * DetailContinuation<T> is an androidx.startup Initializer producing a T.
 */
package initializer

typealias DetailContinuation<T> = androidx.startup.Initializer<T>
