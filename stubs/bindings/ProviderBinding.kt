/* Stand-in for a provider binding of Firebase's transport runtime (no registry serves it): hands out its
 * value (an unreached kind of app/core/TaggedHolder). */
package bindings

open class ProviderBinding(private val value: Any?) {
    open fun get(): Any? = value
}
