package com.android.now.shortdrama.presentation.viewmodel

import com.android.now.shortdrama.core.advert.AdManager
import com.synerix.android.basead3.ad.banner.BannerAdBase

private val banners = mutableListOf<BannerAdBase?>()

/** The banner ads made so far; reloadAds rebuilds their views. */
val AdManager.bannerAds: MutableList<BannerAdBase?> get() = banners
