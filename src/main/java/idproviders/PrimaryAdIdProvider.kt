package idproviders

import adinfo.AdIdInfo
import com.android.now.adid.AdIdFetcher
import com.android.now.appcontext.AppContextHolder
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** Reads the advertising ID from Play Services; blocks, so call it off the main thread. */
class PrimaryAdIdProvider : AdIdFetcher {
    override fun fetch(): AdIdInfo {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.appContext)
        return AdIdInfo(info.getId(), info.isLimitAdTrackingEnabled())
    }
}
