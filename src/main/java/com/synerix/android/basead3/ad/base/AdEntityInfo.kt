/*
 * Describes one ad slot: its id and type, whether it is preloaded automatically, and a passthrough
 * flag.
 */
package com.synerix.android.basead3.ad.base

data class AdEntityInfo(
    val adId: String,
    val adType: AdType,
    val autoPreload: Boolean = true,
    val passthrough: Boolean,
)
