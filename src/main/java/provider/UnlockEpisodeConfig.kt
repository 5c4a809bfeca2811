/*
 * How many episodes one unlock opens: one per coin unlock (its price is the unlockEpisode reward),
 * and reward_ad_unlock_count per ad unlock.
 */
package provider

import ads.revenue.LazyValueFactory

object UnlockEpisodeConfig {
    private val adCount = lazy(LazyValueFactory(17))

    val coinUnlockEpisodes: Int get() = 1

    val adUnlockEpisodes: Int get() = adCount.value as Int
}
