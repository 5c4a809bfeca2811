/*
 * The mediation source that served an ad, read from the ad's response info; Unknown when the
 * adapter is not one of these.
 */
package com.synerix.android.basead3.ad.base

enum class AdContent {
    Unknown,
    Admob,
    AppLovin,
    InMobi,
    Vungle,
    Pangle,
    Mintegral,
}
