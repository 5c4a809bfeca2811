/*
 * Formats an exposure log line for one module from an item index and a list of grid items, with
 * mode choosing the module and outcome. Modes 0, 1 and 2 and the default describe a skipped
 * exposure and print each item's grid index. Mode 3 reports a shown banner and only counts the
 * list. Modes 1 and 2 give the same text.
 */
package com.android.now.tellato.ui.components.drama;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class SkippedExposureLogMessage implements Function0 {

    public final ArrayList items;
    public final int itemIndex;
    public final int mode;

    public SkippedExposureLogMessage(ArrayList items, int itemIndex, int mode) {
        this.mode = mode;
        this.itemIndex = itemIndex;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int itemIndex = this.itemIndex;
        ArrayList items = this.items;
        switch (mode) {
            case 0: {
                // Maps each element to its index, so every element must be a grid item info or the cast
                // throws. An empty list prints qualifiedItems=[], and two items with a values 3
                // and 5 print [3, 5].
                ArrayList indices = new ArrayList(items.size());
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    indices.add(Integer.valueOf(((LazyStaggeredGridItemInfo) iterator.next()).getIndex()));
                }
                return "⏭️ Anime模块不可见，跳过曝光: itemIndex=" + itemIndex + ", qualifiedItems=" + indices;
            }
            // Same mapping as mode 0. The index list is created with capacity items.size(), so
            // adding one entry per item never makes it grow.
            case 1: {
                ArrayList indices = new ArrayList(items.size());
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    indices.add(Integer.valueOf(((LazyStaggeredGridItemInfo) iterator.next()).getIndex()));
                }
                return "⏭️ New releases模块不可见，跳过曝光: itemIndex=" + itemIndex + ", qualifiedItems=" + indices;
            }
            case 2: {
                ArrayList indices = new ArrayList(items.size());
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    indices.add(Integer.valueOf(((LazyStaggeredGridItemInfo) iterator.next()).getIndex()));
                }
                return "⏭️ New releases模块不可见，跳过曝光: itemIndex=" + itemIndex + ", qualifiedItems=" + indices;
            }
            // Mode 3 reads only the size, so its elements need not be grid item infos, and an
            // empty list prints carouselDataCount=0.
            case 3: {
                int size = items.size();
                return "✅ 首页hero_banner模块曝光（可见高度达到50%）: itemIndex=" + itemIndex + ", carouselDataCount=" + size + ", event=home_banner_show";
            }
            // Covers mode 4 and every other value outside 0 to 3, with the same cast rule as mode
            // 0.
            default: {
                ArrayList indices = new ArrayList(items.size());
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    indices.add(Integer.valueOf(((LazyStaggeredGridItemInfo) iterator.next()).getIndex()));
                }
                return "⏭️ Trending now模块不可见，跳过曝光: itemIndex=" + itemIndex + ", qualifiedItems=" + indices;
            }
        }
    }
}
