package com.android.now.shortdrama.presentation.viewmodel

/** The For You feed's view model. */
typealias ForYouViewModel = HomeViewModel2

/** Load-more of the For You feed: the next page. */
typealias LoadMoreBlock = com.android.now.tellato.presentation.viewmodel.LoadNextPageCoroutine
