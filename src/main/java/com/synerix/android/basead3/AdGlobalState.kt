/*
 * AdGlobalState is BaseAd, as are AdSdk, AdInstance and LoadedAd.
 */
package com.synerix.android.basead3

typealias AdGlobalState = BaseAd
