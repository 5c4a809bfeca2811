package com.android.now.shortdrama.ui.screens.main.foryou

/** One page of the For You feed: a drama to play ([ForYouPlayerHolder]) or an ad slot ([FeedAdItem]). */
sealed class FeedItem
