package com.android.now.shortdrama.ui.screens.main.foryou

import androidx.viewpager2.widget.ViewPager2
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.network.DramaTitleMapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The For You feed: the dramas fetched so far ([videos]), the pages built from them with the ad
 * slots between ([feedItems], edited in place) and the copy last published to observers
 * ([mutableItems], read through [items]).
 */
class ForYouState {
    var titleMapper: DramaTitleMapper? = null
    var videos: List<ShortPlayModel> = emptyList()
    var feedItems: MutableList<FeedItem> = ArrayList()
    val mutableItems = MutableStateFlow<List<FeedItem>>(emptyList())
    val items: List<FeedItem> get() = mutableItems.value

    /** The pager that shows the feed, once its page is built. */
    var pager: ViewPager2? = null

    fun scrollToPage(page: Int, smooth: Boolean) {
        pager?.setCurrentItem(page, smooth)
    }
}
