package idproviders

import adinfo.AdIdInfo
import com.android.now.adid.AdIdFetcher
import com.android.now.adid.AdIdHolder

/** The advertising ID read last time, for when Play Services cannot give one now. */
class SecondaryAdIdProvider : AdIdFetcher {
    override fun fetch(): AdIdInfo = AdIdHolder.cachedProvider ?: AdIdInfo(null, false)
}
