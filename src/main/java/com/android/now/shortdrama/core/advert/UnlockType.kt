package com.android.now.shortdrama.core.advert

/** How an episode is unlocked: by coins or by watching an ad. */
enum class UnlockType { COIN, AD }
