package cache

import android.util.LruCache

/** A string-keyed LruCache of maxSize units in which every entry weighs entrySize. */
class CacheConfig(maxSize: Int, private val entrySize: Int) : LruCache<String, Any>(maxSize) {
    override fun sizeOf(key: String, value: Any): Int = entrySize
}
