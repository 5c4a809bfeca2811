package cache

import android.provider.Settings
import android.util.LruCache
import com.android.now.adid.AdIdFetcher
import com.android.now.adid.AdIdHolder
import com.android.now.appcontext.AppContextHolder

/**
 * A string-keyed LruCache of maxSize units in which every entry weighs entrySize. A missing device
 * value is read on first use: "android_id" from the system settings, "advert_id" from the ad-ID
 * source; the login sends both.
 */
class CacheConfig(maxSize: Int, private val entrySize: Int) : LruCache<String, Any>(maxSize) {
    override fun sizeOf(key: String, value: Any): Int = entrySize

    override fun create(key: String): Any? = when (key) {
        "android_id" -> Settings.Secure.getString(AppContextHolder.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        "advert_id" -> (AdIdHolder.lazyProvider.value as AdIdFetcher).fetch().id ?: ""
        else -> null
    }
}
