/* Stand-in for the injection provider of Firebase's transport runtime (no registry serves it): hands out
 * its value (unreached kinds of app/core/TaggedHolder). */
package inject

open class Provider(private val value: Any?) {
    open fun get(): Any? = value
}
