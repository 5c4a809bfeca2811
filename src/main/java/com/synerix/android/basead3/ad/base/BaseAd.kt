/*
 * Defines what a loaded ad provides: its content, a validity check and scene-based show calls.
 */
package com.synerix.android.basead3.ad.base

abstract class BaseAd(
    val adType: AdType,
    val adUnitId: String
) {

    abstract val content: AdContent

    abstract fun canShow(scene: String): Boolean
    abstract fun showAd(scene: String): Boolean
    abstract fun isValid(): Boolean
}
