package adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tellato.detail.ShortPlayDetailFactory
import com.android.now.shortdrama.data.resource.byte_.ByteDramaResControl
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.ext.defaultJson
import com.android.now.shortdrama.ui.screens.drama.PlayFragment
import com.android.now.shortdrama.ui.screens.main.foryou.FeedAdItem
import com.android.now.shortdrama.ui.screens.main.foryou.FeedItem
import com.android.now.shortdrama.ui.screens.main.foryou.ForYouPlayerHolder
import com.android.now.shortdrama.ui.screens.main.foryou.ad.NativeAdFragment
import com.android.now.tellato.data.resource.control.DramaDetailData
import java.lang.ref.WeakReference
import logging.AnalyticsHub

/**
 * The For You pager's pages: for each drama of the ShortPlay source the SDK's detail page
 * (ShortPlayDetailFactory: its episode and watch clicks to [onEpisodeClick], its start to
 * [onFavoriteClick], logged, its watch time to [onScrollToEnd]), for each other drama a PlayFragment (its
 * detail as JSON under arg_drama_detail_data, its episode and watch clicks to [onEpisodeClick])
 * and a NativeAdFragment for each ad slot. [fragmentRefs] holds the page built for each position.
 */
class FeedPagerState(
    fragment: Fragment,
    dramas: List<FeedItem>,
    val onEpisodeClick: (DramaRecord) -> Unit,
    val onFavoriteClick: () -> Any,
    val onScrollToEnd: (Any?) -> Unit,
) : FragmentStateAdapter(fragment) {
    var items: List<FeedItem> = dramas
    private val host = fragment
    val fragmentRefs = ArrayList<WeakReference<Fragment>>()

    override fun getItemCount() = items.size

    /** A page keeps its fragment when an ad slot goes in before it: its id is its item's. */
    override fun getItemId(position: Int) = System.identityHashCode(items[position]).toLong()

    override fun containsItem(itemId: Long) = items.any { System.identityHashCode(it).toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val page = when (val item = items[position]) {
            is ForYouPlayerHolder -> if (item.item.fromByte) {
                ShortPlayDetailFactory.createFragment(host.context, ByteDramaResControl.toShortPlay(item.item), onEpisodeClick, { AnalyticsHub.tag("s_forYou").debug(onFavoriteClick) }, onScrollToEnd)
            } else PlayFragment().also {
                it.arguments = bundleOf("arg_drama_detail_data" to defaultJson.encodeToString(DramaDetailData.serializer(), item.item))
                it.onSeek = onEpisodeClick
            }
            is FeedAdItem -> NativeAdFragment()
        }
        while (fragmentRefs.size <= position) fragmentRefs.add(WeakReference(null))
        fragmentRefs[position] = WeakReference(page)
        return page
    }
}
