package com.android.now.shortdrama.ui.screens.main.foryou

/** The kinds of ad slot in the For You feed. */
enum class AdType { FEED_AD }
