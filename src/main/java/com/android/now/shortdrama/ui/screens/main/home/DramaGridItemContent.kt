package com.android.now.shortdrama.ui.screens.main.home

/** One cell of the popular feed's mixed part: a drama, a ranking block or a recommendation. */
typealias DramaGridItemContent = HomeGridItemContent
