/*
 * The ad formats the platform manages; each ad unit has one.
 */
package com.synerix.android.basead3.ad.base

enum class AdType {
    AppOpen,
    Interstitial,
    Reward,
    Native,
    Banner,
}
