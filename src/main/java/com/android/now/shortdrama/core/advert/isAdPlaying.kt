package com.android.now.shortdrama.core.advert

import com.synerix.android.basead3.AdSdk

/** Whether a full-screen ad is on screen: its type stays in the platform's loadedUnits from shown to dismissed. */
fun isAdPlaying(): Boolean = AdSdk.platform?.loadedUnits?.isNotEmpty() == true
