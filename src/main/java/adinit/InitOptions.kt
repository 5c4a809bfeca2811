package adinit

import com.synerix.android.basead3.ad.base.AdType

/** Chooses the ad types whose units load as soon as the platform's SDK is initialized. */
typealias InitOptions = (AdType) -> Boolean
