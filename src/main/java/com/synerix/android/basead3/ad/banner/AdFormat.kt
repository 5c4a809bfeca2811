package com.synerix.android.basead3.ad.banner

/** Banner formats: the 320x50 strip and the 300x250 medium rectangle. */
enum class AdFormat {
    BANNER,
    MREC,
}
