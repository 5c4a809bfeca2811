/*
 * A banner's format and the screen width in pixels it spans.
 */
package bannersize

import com.synerix.android.basead3.ad.banner.AdFormat

class BannerSize(val format: AdFormat, val screenWidth: Int)
