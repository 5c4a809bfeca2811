package provider

import adinfo.AdIdInfo
import com.android.now.adid.AdIdFetcher
import com.android.now.adid.AdIdHolder

/**
 * Makes the app's ad-ID source: the holder's fetchers in order (the last one answers with the ID
 * kept before); the first ID found is kept.
 */
object DefaultFactory {
    @JvmStatic
    fun create(): AdIdFetcher = object : AdIdFetcher {
        override fun fetch(): AdIdInfo {
            @Suppress("UNCHECKED_CAST")
            val fetchers = AdIdHolder().lazyAdId.value as List<AdIdFetcher>
            for (fetcher in fetchers) {
                val info = runCatching { fetcher.fetch() }.getOrNull()
                if (info?.id != null) {
                    AdIdHolder.cachedProvider = info
                    return info
                }
            }
            return AdIdInfo(null, false)
        }
    }
}
