package adconfig

import ads.revenue.AdValueTracker

/** The ad revenue thresholds from remote config. */
object AdValueConfig {
    /** The value one day of ads must reach before it is reported (drama_ad_value_threshold). */
    fun dailyValueThreshold(): Float = AdValueTracker.logAlreadyReported.value
}
