package com.android.now.shortdrama.ui.screens.drama

/** The For You page's fixed log lines, by index. */
typealias FeedLogEvent = DramaLogMessages
