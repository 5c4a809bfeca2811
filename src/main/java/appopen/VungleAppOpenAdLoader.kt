/*
 * Adapts Vungle app-open ads to mediation by extending BaseAppOpenAdLoader and passing the
 * configuration, load callback and AdFactory to it unchanged. Its loadAd override has an empty
 * body.
 */
package appopen

import base.BaseAppOpenAdLoader
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig
import factory.AdFactory

class VungleAppOpenAdLoader(
    mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    adFactory: AdFactory,
) : BaseAppOpenAdLoader(mediationAppOpenAdConfiguration, mediationAdLoadCallback, adFactory) {

    override fun loadAd(adConfig: AdConfig, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration) {}

    /**
     * Returns null for every configuration, so callers get no bid token from this loader.
     */
    override fun getBidToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? {
        return null
    }
}
