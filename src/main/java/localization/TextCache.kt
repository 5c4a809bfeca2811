package localization

import android.util.LruCache

/**
 * Lazily builds ConfigSupplier's type-0 value and reads strings from it by key.
 */
object TextCache {
    val cache = lazy(ConfigSupplier(0))

    @Suppress("UNCHECKED_CAST")
    fun get2(key: String): String {
        return (cache.value as LruCache<String, Any>)[key] as String
    }
}
