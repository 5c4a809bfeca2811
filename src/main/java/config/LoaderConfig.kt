/* What a loader is registered for: its identifier (the cache key) and its type. */
package config

interface LoaderConfig {
    fun getIdentifier(): String

    fun getTypeInfo(): Any?
}
