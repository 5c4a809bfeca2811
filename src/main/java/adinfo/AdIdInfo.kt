package adinfo

/** The device's advertising ID and whether the user limits ad tracking. */
data class AdIdInfo(val id: String?, val isLimitAdTrackingEnabled: Boolean)
