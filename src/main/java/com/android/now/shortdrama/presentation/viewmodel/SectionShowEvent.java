/*
 * Produces one of five log strings for a home list position and its data list, chosen by
 * caseIndex. index and items are fixed at construction, but the list's size is read only when
 * invoke runs, so it reflects any change made to the list in between.
 */
package com.android.now.shortdrama.presentation.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** Builds the home module exposure log messages; caseIndex picks the message. */
public final class SectionShowEvent implements Function0 {
    public final int caseIndex;
    public final int index;
    public final List items;

    public SectionShowEvent(int index, int caseIndex, List items) {
        this.caseIndex = caseIndex;
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    List list = this.items;
                    // Only this branch allows a null items: the count becomes null and prints as
                    // "null", while every other branch calls size() directly and needs a non-null
                    // list.
                    Integer count = list != null ? Integer.valueOf(list.size()) : null;
                    return "任务索引超出范围: " + index + ", 总任务数: "
                            + count;
                }
            case 1:
                {
                    // For index 2 and a list of 10 items, a_2.j receives 2, 10 and the three text
                    // pieces that name the module and its event.
                    int size = this.items.size();
                    return androidx.privacysandbox.ads.adservices.java.internal.a_2.j(index, size,
                            "✅ 首页new_card模块曝光（可见高度达到30%）: itemIndex=",
                            ", newReleasesDataCount=", ", event=home_new_show");
                }
            case 2:
                {
                    int size = this.items.size();
                    return androidx.privacysandbox.ads.adservices.java.internal.a_2.j(index, size,
                            "✅ 首页new_card模块曝光（可见高度达到30%）: itemIndex=",
                            ", newReleasesDataCount=", ", event=home_new_show");
                }
            case 3:
                {
                    int size = this.items.size();
                    return androidx.privacysandbox.ads.adservices.java.internal.a_2.j(index, size,
                            "✅ 首页trending_card模块曝光（可见高度达到30%）: itemIndex=",
                            ", trendingDataCount=", ", event=home_trending_show");
                }
            // Every caseIndex above 3, and any negative one, lands here.
            default:
                {
                    int size = this.items.size();
                    return androidx.privacysandbox.ads.adservices.java.internal.a_2.j(index, size,
                            "✅ 首页anime_card模块曝光（可见高度达到30%）: itemIndex=",
                            ", animeDataCount=", ", event=home_anime_show");
                }
        }
    }
}
