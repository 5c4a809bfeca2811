package com.android.now.shortdrama.presentation.viewmodel

/** The For You feed's load log lines (0: load-more starts). */
typealias LoadMoreStateLogMessage = ForYouLoadLambda
