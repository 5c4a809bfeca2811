/* Stand-in for the Play Services Ads Identifier (com.google.android.gms:play-services-ads-identifier),
 * which no registry here serves. It answers as a device whose user opted out of ad personalisation:
 * the all-zero advertising ID with limit-ad-tracking on. */
package com.google.android.gms.ads.identifier

import android.content.Context

object AdvertisingIdClient {
    class Info(private val id: String?, private val limitAdTrackingEnabled: Boolean) {
        fun getId(): String? = id
        fun isLimitAdTrackingEnabled(): Boolean = limitAdTrackingEnabled
    }

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = Info("00000000-0000-0000-0000-000000000000", true)
}
