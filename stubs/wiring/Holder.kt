/* Stand-in for the Firebase components' lazy value type that the grab-bag `MultiTypeHolder`'s sessions kind reads. */
package wiring

fun interface Holder {
    fun get(): Any?
}
