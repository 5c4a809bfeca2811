/* Stand-in for the Vungle mediation adapter's app-open loader base (Liftoff's Google mediation adapter, not served here): it keeps the request, the load callback and the ad factory; a loader loads and supplies a bid token. */
package base

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.AdConfig
import factory.AdFactory

abstract class BaseAppOpenAdLoader(
    val mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    val mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    val adFactory: AdFactory,
) {
    abstract fun loadAd(adConfig: AdConfig, mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration)

    abstract fun getBidToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String?
}
