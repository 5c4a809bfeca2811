/* Stand-in for the Firebase components' provider type that the grab-bag `MultiTypeHolder`'s factory kinds read. */
package inject

fun interface InstanceProvider {
    fun get(): Any?
}
