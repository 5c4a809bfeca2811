/* Hands out one value (AppServices: the shared component). */
package provider

interface ValueProvider {
    fun get(): Any
}
