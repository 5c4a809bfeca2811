/*
 * Picks an ad unit for a placement: the requested unit first, then the other units sharing its
 * group, each kept only when requestAd returns non-null.
 */
package com.synerix.android.basead3.ad.candidate

import com.android.now.tellato.core.advert.AdUtils
import com.synerix.android.basead3.ad.base.AdManager
import com.synerix.android.basead3.ad.base.AdType

class AdCandidateSelector(
    val adUnits: HashMap<String, AdManager>?,
    val rule: AdUtils
) {

    /**
     * Built once on first use, so later map changes are missed; the single group holds every
     * AppOpen unit id.
     */
    private val candidateGroups by lazy {
        buildList {
            add(appOpenUnitIds())
        }
    }

    fun appOpenUnitIds(): List<String> =
        adUnits?.values?.mapNotNull { ad ->
            ad.adUnitId.takeIf { ad.adType == AdType.AppOpen }
        }.orEmpty()

    /**
     * 核心候选选择逻辑
     */
    fun pickAd(adUnitId: String, placement: String): AdManager? {
        val primaryCandidate = adUnits?.get(adUnitId)
            ?.takeIf { it.requestAd(placement, true) != null }
        if (primaryCandidate != null) {
            return primaryCandidate
        }
        for (candidate in findOtherCandidates(adUnitId, placement)) {
            if (candidate.requestAd(placement, true) != null) {
                return candidate
            }
        }
        return null
    }

    /**
     * 寻找备选广告源
     */
    fun findOtherCandidates(adUnitId: String, placement: String): ArrayList<AdManager> {
        // An id in no group gives an empty list; group [A, B, C] with id B gives [A, C], in map
        // order.
        val otherUnitIds = candidateGroups
            .firstOrNull { it.contains(adUnitId) }.orEmpty()
            .filter { it != adUnitId }
        return otherUnitIds
            .mapNotNull { adUnits?.get(it) }
            .let { ArrayList(it) }
    }
}
