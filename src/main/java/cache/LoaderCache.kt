/* The registered loaders, by their config's identifier. */
package cache

object LoaderCache {
    @JvmField
    val loaders = HashMap<String, Any>()
}
