/*
 * Gives basead3's BannerAdBase a name in package admob.
 */
package admob

typealias AdmobBannerAd = com.synerix.android.basead3.ad.banner.BannerAdBase
