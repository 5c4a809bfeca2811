/* Stand-in for an instance provider of Firebase's component runtime (no registry serves it): hands out
 * its value (unreached kinds of app/core/TaggedHolder). */
package di

open class ValueProvider(private val value: Any?) {
    open fun get(): Any? = value
}
