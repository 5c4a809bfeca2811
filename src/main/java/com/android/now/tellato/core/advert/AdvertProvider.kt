package com.android.now.tellato.core.advert

/** Hands out the ad manager, as the splash reads it. */
object AdvertProvider {
    val adManager: Lazy<AdManager> get() = AdManager.lazyInstance
}
