/*
 * Supplies native ad loaders for one ad entity. Every loader it creates gets the same tracking
 * listener, so events from successive loads go through one object tied to this manager's type and
 * unit id.
 */
package nativeads

import android.content.Context
import com.synerix.android.basead3.ad.base.AdEntityInfo
import com.synerix.android.basead3.ad.base.AdLoaderBase
import com.synerix.android.basead3.ad.base.AdManager
import com.synerix.android.basead3.platform.AdPlatformManager

class NativeAdFactory(
    context: Context,
    adEntityInfo: AdEntityInfo,
    adPlatformImpl: AdPlatformManager
) : AdManager(context, adEntityInfo, adPlatformImpl) {
    /**
     * The superclass constructor runs first, so the inherited adType and adUnitId are already set
     * here.
     */
    private val trackingListener = AdTrackingListener(adType, adPlatformImpl, adUnitId)
    override fun createAdLoader(): AdLoaderBase {
        return NativeAdLoader(
            adPlatformImpl,
            adType,trackingListener
        )
    }
}
