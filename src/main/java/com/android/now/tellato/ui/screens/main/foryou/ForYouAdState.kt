package com.android.now.tellato.ui.screens.main.foryou

/** A native ad loaded for the For You feed, and the feed position it is inserted at. */
class ForYouAdState(val insertPosition: Int)
