package com.android.now.shortdrama.ui.screens.main.foryou

import com.android.now.tellato.data.resource.control.DramaDetailData

/** A feed page that plays [item]. */
data class ForYouPlayerHolder(val item: DramaDetailData) : FeedItem()
