/*
 * Tracks which parts of a home-screen staggered grid are on screen and reports each section,
 * waterfall drama card, ranking block and recommendation category once. PopularDramaGridTracker is
 * a FlowCollector. Each emitted Triple carries a foreground flag and a pair of visible bounds, and
 * emit reads the live layout of gridState to keep only items that pass a height threshold. The
 * kept items are mapped by grid index to banner, trending, anime, new-drama or waterfall handling.
 * Every report is deduplicated through the caller-owned trackedKeys set, which lasts across
 * emissions. The nullable MutableState flags record whether a section has been shown and are
 * cleared when it drops out of view.
 */
package com.android.now.shortdrama.ui.components.drama

import analytics.AnalyticsHub
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.p_2
import com.android.now.shortdrama.core.advert.AdvertExposureEvent
import com.android.now.shortdrama.data.CoinsChangedEvent
import com.android.now.shortdrama.data.local.manager.PositionEvent
import com.android.now.shortdrama.data.local.preferences.PrefsLogAction
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.drama.RankShowEvent
import com.android.now.shortdrama.presentation.viewmodel.DramaPositionEvent
import com.android.now.shortdrama.presentation.viewmodel.IntCallbackAction
import com.android.now.shortdrama.presentation.viewmodel.SectionShowEvent
import com.android.now.tellato.ui.components.drama.ExposureLogMessage
import kotlinx.coroutines.flow.FlowCollector
import app.reward.RecommendCategory
import tracking.ShowBatchEvent
import utils.BundleUtils

/**
 * Holds the lists that decide the grid layout and the state that emit mutates. trackedKeys stores
 * grid indices for sections and cards, plus negative keys: -1 for the whole waterfall, -2 for the
 * ranking block and -1000 minus a category index for recommendations. Each report therefore fires
 * once for as long as the caller keeps the same set. Any shown flag may be null, in which case its
 * section is still reported but no flag is read or written.
 */
class PopularDramaGridTracker(
    val gridState: LazyStaggeredGridState,
    val bannerShownFlag: MutableState<Boolean>?,
    val trendingShownFlag: MutableState<Boolean>?,
    val animeDramas: List<ShortPlayModel>,
    val newDramas: List<ShortPlayModel>,
    val animeShownFlag: MutableState<Boolean>?,
    val newShownFlag: MutableState<Boolean>?,
    val popularDramas: List<ShortPlayModel>,
    val trackedKeys: MutableSet<Int>,
    val rankDramas: List<ShortPlayModel>,
    val recommendCategories: List<RecommendCategory>
) : FlowCollector<Triple<Boolean, List<ShortPlayModel>, Pair<Int, Int>>> {

    /**
     * Runs one pass per emission: filter the visible items, clear the shown flags of sections that
     * left view, then report each remaining item by its index. All lasting effects go to
     * trackedKeys and the flags, so a repeat emission with an unchanged view sends no new show
     * events.
     */
    override suspend fun emit(value: Triple<Boolean, List<ShortPlayModel>, Pair<Int, Int>>) {
        val allVisibleDramas = value.second
        // The pair is used as the start and end of the visible range and is compared directly with
        // item pixel offsets in the filter below.
        val (firstVisibleIndex, lastVisibleIndex) = value.third
        val isForeground = value.first

        // 非前台时跳过曝光追踪
        if (!isForeground) {
            // Returning before the filter leaves the flags and trackedKeys untouched, so a
            // background pass neither resets nor records any exposure.
            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
            AnalyticsHub.logger.log(IntCallbackAction(26))
            return
        }
        // Layout is read from gridState at emit time rather than from the emitted value, so the
        // items reflect the grid as it is now.
        val layoutInfo = gridState.layoutInfo
        val visibleItems = layoutInfo.visibleItemsInfo
        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
        AnalyticsHub.logger.log(ExposureLogMessage(firstVisibleIndex, lastVisibleIndex, visibleItems))
        // 筛选出达到可见阈值的item（第0个item需50%，其余需30%）
        val filteredItems = mutableListOf<LazyStaggeredGridItemInfo>()
        visibleItems.forEach { item ->
            val itemStart = item.offset.y
            val itemSize = item.size.height
            val itemEnd = itemStart + itemSize  // 该item结束的滚动位置(px)

            // 计算可见范围
            val visibleStart = maxOf(itemStart, firstVisibleIndex)
            val visibleEnd = minOf(itemEnd, lastVisibleIndex)
            val visibleHeight = visibleEnd - visibleStart
            // Example: offset 100, height 400 and bounds 0..300 give a visible span of 100..300, a
            // height of 200. Index 0 needs 200 px and just passes; any other index needs 120 px.
            val threshold = if (item.index == 0) 0.5f else 0.3f
            val thresholdPx = itemSize * threshold
            val computedIsVisible = visibleHeight >= thresholdPx

            // 计算可见百分比
            val percentVisible = if (itemSize > 0) visibleHeight * 100 / itemSize else 0

            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
            AnalyticsHub.logger.log(ItemVisibilityReport(item, itemStart, itemEnd, itemSize, firstVisibleIndex, lastVisibleIndex, visibleStart, visibleEnd, visibleHeight, percentVisible, threshold, thresholdPx, computedIsVisible))

            // Same test as computedIsVisible; only items passing it take part in the section
            // checks and reports that follow.
            if (visibleHeight >= thresholdPx) {
                filteredItems.add(item)
            }
        }

        // 记录过滤后的可见item
        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
        AnalyticsHub.logger.log(ShowBatchEvent(4, filteredItems))

        // === 处理Banner瞬变丢失 ===
        val isBannerVisible = filteredItems.any { it.index == 0 }
        // Clearing the flag does not remove key 0 from trackedKeys, so home_banner_show is not
        // sent again. Only the value later handed to AdvertExposureEvent for the banner changes,
        // to false.
        if (!isBannerVisible && bannerShownFlag != null && bannerShownFlag.value) {
            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
            AnalyticsHub.logger.log(ShowBatchEvent(5, filteredItems))
            bannerShownFlag!!.value = false
        }
        // === 判断热门是否被过滤 ===
        val isTrendingVisible = filteredItems.any { it.index == 1 }
        // === 处理热门瞬变丢失 ===
        if (!isTrendingVisible && trendingShownFlag != null) {
            // The flag is cleared only when it was set, so a trending row that was never reported
            // produces no loss log.
            if (trendingShownFlag.value) {
                // 有曝光历史但这次被过滤掉了，标记为丢失
                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                AnalyticsHub.logger.log(ShowBatchEvent(6, filteredItems))
                trendingShownFlag.value = false
            }
        }
        // 计算动漫和新剧的实际section类型
        val actualAnimeSection = if (animeDramas.isNotEmpty()) {
            2
        } else {
            -1  // 动漫为空
        }

        // New dramas take index 3 after an anime row, or index 2 when there is no anime row.
        // Example: empty anime and non-empty new gives 2; both empty gives -1.
        val actualNewSection = when {
            animeDramas.isNotEmpty() && newDramas.isNotEmpty() -> 3
            animeDramas.isEmpty() && newDramas.isNotEmpty() -> 2
            else -> -1
        }

        // === 判断动漫是否被过滤 ===
        val isAnimeVisible = if (actualAnimeSection >= 0) {
            filteredItems.any { it.index == actualAnimeSection }
        } else {
            false
        }

        // === 判断新剧是否被过滤 ===
        val isNewVisible = if (actualNewSection >= 0) {
            filteredItems.any { it.index == actualNewSection }
        } else {
            false
        }

        // === 处理动漫瞬变丢失 ===
        if (actualAnimeSection >= 0 && !isAnimeVisible && animeShownFlag != null) {
            if (animeShownFlag.value) {
                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                AnalyticsHub.logger.log(ShowBatchEvent(7, filteredItems))
                animeShownFlag.value = false
            }
        }

        // === 处理新剧瞬变丢失 ===
        if (actualNewSection >= 0 && !isNewVisible && newShownFlag != null) {
            if (newShownFlag.value) {
                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                AnalyticsHub.logger.log(ShowBatchEvent(8, filteredItems))
                newShownFlag.value = false
            }
        }

        for (item in filteredItems) {
            val sectionType = item.index
            // hotList is popularDramas past its first 18 entries, because the banner uses entries
            // 0..8 and trending uses 9..17. With 18 or fewer, hotList is empty and the waterfall
            // branch reports nothing.
            val hotList: List<ShortPlayModel> = if (popularDramas.size > 18) {
                popularDramas.drop(18)
            } else {
                emptyList()
            }
            // 瀑布流在grid中的起始位置
            val dynamicExtraIndex = if (animeDramas.isNotEmpty() && newDramas.isNotEmpty()) {
                // Values are 5 with both anime and new rows, 4 with one of them, and 3 with
                // neither. Each leaves one grid index between the last named section and the first
                // waterfall cell.
                5
            } else if (animeDramas.isNotEmpty() || newDramas.isNotEmpty()) {
                4
            } else {
                3
            }

            when (sectionType) {
                0 -> {
                    // The banner shows up to the first nine popular dramas; with no popular dramas
                    // it is skipped and its flag is left alone.
                    val list = popularDramas.take(9).map { it.data }
                    if (list.isNotEmpty()) {
                        // The flag's previous value is kept for the exposure event, then the flag
                        // is set. Unlike the other sections, this happens on every pass that keeps
                        // the banner, not only on its first report.
                        val exposureBannerDuration = bannerShownFlag?.value == true; bannerShownFlag?.value = true
                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                        AnalyticsHub.logger.log(AdvertExposureEvent(exposureBannerDuration, 16))
                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                        AnalyticsHub.logger.log(ListShowEvent(list, sectionType, 3))
                        // After key 0 is in trackedKeys, later passes only log the skip, so
                        // home_banner_show goes out once per set.
                        if (trackedKeys.contains(sectionType)) {
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(SkipShowEvent(sectionType, 2))
                        } else {
                            // Banner上报
                            AnalyticsHub.logger.tag("s_EventAgent")
                            p_2.e("home_banner_show", null, AnalyticsHub.logger).a.zzh("home_banner_show", null)
                            trackedKeys.add(sectionType)
                        }
                    } else {
                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                        AnalyticsHub.logger.log(SkipShowEvent(sectionType, 4))
                    }
                }

                1 -> {
                    // 热门
                    val list = if (popularDramas.size > 9) popularDramas.drop(9).take(9) else emptyList()

                    if (isTrendingVisible && list.isNotEmpty()) {
                        //去重复
                        if (trackedKeys.contains(sectionType)) {
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(SkipShowEvent(sectionType, 7))
                        } else {
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(SectionShowEvent(sectionType, 3, list))
                            AnalyticsHub.logger.tag("s_EventAgent")
                            p_2.e("home_trending_show", null, AnalyticsHub.logger).a.zzh("home_trending_show", null)
                            // The flag is read and set only on the first report. Once trackedKeys
                            // holds 1, a flag cleared by the loss check above is not set again by
                            // this branch.
                            val exposureTrendingDuration = trendingShownFlag?.value == true
                            trendingShownFlag?.value = true
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(AdvertExposureEvent(exposureTrendingDuration, 17))
                            trackedKeys.add(sectionType)
                        }
                    } else {
                        if (!isTrendingVisible) {
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(ListShowEvent(filteredItems, sectionType, 4))
                        } else {
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(SkipShowEvent(sectionType, 8))
                        }
                    }
                }

                2 -> {
                    // Index 2 is handled as anime when an anime list exists. Otherwise, when only
                    // new dramas exist, actualNewSection is 2 and the second branch handles it as
                    // new dramas. With neither list, index 2 matches no inner branch and nothing
                    // is logged.
                    if (sectionType == actualAnimeSection && animeDramas.isNotEmpty()) {
                        if (isAnimeVisible && animeDramas.isNotEmpty()) {
                            // 去重复
                            if (trackedKeys.contains(sectionType)) {
                                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                AnalyticsHub.logger.log(SkipShowEvent(sectionType, 9))
                            } else {
                                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                AnalyticsHub.logger.log(SectionShowEvent(sectionType, 4, animeDramas))
                                AnalyticsHub.logger.tag("s_EventAgent")
                                p_2.e("home_anime_show", null, AnalyticsHub.logger).a.zzh("home_anime_show", null)
                                val exposureAnimeDuration = animeShownFlag?.value == true
                                animeShownFlag?.value = true
                                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                AnalyticsHub.logger.log(AdvertExposureEvent(exposureAnimeDuration, 13))
                                trackedKeys.add(sectionType)
                            }
                        } else {
                            if (!isAnimeVisible) {
                                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                AnalyticsHub.logger.log(ListShowEvent(filteredItems, sectionType, 0))
                            } else {
                                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                AnalyticsHub.logger.log(CoinsChangedEvent(sectionType, 28))
                            }
                        }
                    } else if (sectionType == actualNewSection && newDramas.isNotEmpty()) {
                        // This is the new-drama path for the layout without anime. It reports with
                        // its own codes and keeps the same once-per-key and flag rules as the
                        // anime path above.
                        if (isNewVisible && newDramas.isNotEmpty()) {
                            if (trackedKeys.contains(sectionType)) {
                                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                AnalyticsHub.logger.log(CoinsChangedEvent(sectionType, 29))
                            } else {
                                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                AnalyticsHub.logger.log(SectionShowEvent(sectionType, 1, newDramas))
                                AnalyticsHub.logger.tag("s_EventAgent")
                                p_2.e("home_new_show", null, AnalyticsHub.logger).a.zzh("home_new_show", null)
                                val exposureNewDuration = newShownFlag?.value == true; newShownFlag?.value = true
                                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                AnalyticsHub.logger.log(AdvertExposureEvent(exposureNewDuration, 14))
                                trackedKeys.add(sectionType)
                            }
                        } else {
                            if (!isNewVisible) {
                                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                AnalyticsHub.logger.log(ListShowEvent(filteredItems, sectionType, 1))
                            } else {
                                AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                AnalyticsHub.logger.log(SkipShowEvent(sectionType, 0))
                            }
                        }
                    }
                }

                actualNewSection -> {
                    // Index 3 is a new-drama item only when both anime and new lists are
                    // non-empty. In any other layout index 3 does not match here and falls to the
                    // waterfall branch below.
                    if (sectionType == actualNewSection && isNewVisible && newDramas.isNotEmpty()) {
                        // 去重复
                        if (trackedKeys.contains(sectionType)) {
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(SkipShowEvent(sectionType, 1))
                        } else {
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(SectionShowEvent(sectionType, 2, newDramas))
                            AnalyticsHub.logger.tag("s_EventAgent")
                            p_2.e("home_new_show", null, AnalyticsHub.logger).a.zzh("home_new_show", null)
                            val exposureNewDuration = newShownFlag?.value == true; newShownFlag?.value = true
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(AdvertExposureEvent(exposureNewDuration, 15))
                            trackedKeys.add(sectionType)
                        }
                    } else if (sectionType == actualNewSection && !isNewVisible) {
                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                        AnalyticsHub.logger.log(ListShowEvent(filteredItems, sectionType, 2))
                    } else if (sectionType == actualNewSection) {
                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                        AnalyticsHub.logger.log(SkipShowEvent(sectionType, 3))
                    }
                }

                else -> {
                    // 瀑布流区域
                    if (hotList.isNotEmpty() && sectionType >= dynamicExtraIndex) {
                        // webExtra is the cell's offset within the waterfall. Example: with both
                        // anime and new rows, grid index 7 gives 7 - 5 = 2.
                        val webExtra = sectionType - dynamicExtraIndex
                        val updateTag = when {
                            webExtra == 0 -> "drama"
                            // With a ranking list, the second waterfall cell is the ranking block;
                            // without one, that cell is an ordinary drama.
                            webExtra == 1 && rankDramas.isNotEmpty() -> "rank"
                            else -> {
                                // The ranking cell is not counted in webInx. Example: with ranking
                                // and at least two categories, webExtra 9 gives webInx 8 and cIdx
                                // 1, a recommendation cell. webInx 2 gives cIdx 0, which always
                                // stays a drama cell because cIdx must be above 0.
                                val webInx = if (rankDramas.isNotEmpty()) webExtra - 1 else webExtra
                                // 每6格一个推荐分类位
                                if (webInx >= 2 && (webInx - 2) % 6 == 0) {
                                    val cIdx = (webInx - 2) / 6
                                    if (cIdx > 0 && cIdx < recommendCategories.size) {
                                        "recommendation"
                                    } else {
                                        "drama"
                                    }
                                } else {
                                    "drama"
                                }
                            }
                        }
                        when (updateTag) {
                            "drama" -> {
                                // 将瀑布流位置映射为 hotList 索引，跳过排行榜与推荐位
                                val mappedHotIdx = if (webExtra <= 0) {
                                    0
                                } else {
                                    var slot = if (rankDramas.isNotEmpty()) 2 else 1
                                    var runLength = 0
                                    var hotIdx = 1
                                    // Example without ranking and with one category, webExtra 9.
                                    // Five steps reach slot 6 with hotIdx 6. The sixth makes
                                    // hotIdx 7 and jumps slot to 8. One more step reaches slot 9
                                    // with hotIdx 8.
                                    while (slot < webExtra && hotIdx < hotList.size) {
                                        val nextSlot = slot + 1
                                        hotIdx++
                                        val nextRun = runLength + 1
                                        if (nextRun >= 6) {
                                            // (hotIdx - 1) / 6 - 1 is 0 for hotIdx 7, so the first
                                            // jump needs at least one category. The second jump,
                                            // at hotIdx 13, needs at least two.
                                            if ((hotIdx - 1) / 6 - 1 < recommendCategories.size && nextSlot < webExtra) {
                                                slot += 2
                                                runLength = 0
                                                continue
                                            }
                                            runLength = 0
                                        } else {
                                            runLength = nextRun
                                        }
                                        slot = nextSlot
                                    }
                                    // The result is -1 when the walk stops short of the target
                                    // because hotList ran out, or when it steps past the target.
                                    // The caller logs -1 as a position event instead of a show.
                                    if (slot != webExtra || hotIdx >= hotList.size) -1 else hotIdx
                                }

                                // Reported once per grid index through trackedKeys. Later passes
                                // over the same cell only log DramaExposureLog.
                                if (mappedHotIdx >= 0 && mappedHotIdx < hotList.size) {
                                    val model = hotList[mappedHotIdx]
                                    if (!trackedKeys.contains(sectionType)) {
                                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                        AnalyticsHub.logger.log(DramaPositionEvent(sectionType, webExtra, mappedHotIdx, model))
                                        // position carries the waterfall offset webExtra, not the
                                        // hotList index, so two cells can name the same drama at
                                        // different positions.
                                        val bundle = BundleUtils.bundleOf(
                                            "drama_id" to model.data.uniqueId,
                                            "drama_title" to (model.data.title ?: ""),
                                            "position" to webExtra.toString(),
                                            "category_name" to "home_waterfall_card"
                                        )
                                        AnalyticsHub.logger.tag("s_EventAgent")
                                        p_2.e("home_drama_show", bundle, AnalyticsHub.logger).a.zzh("home_drama_show", bundle)
                                        trackedKeys.add(sectionType)
                                    } else {
                                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                        AnalyticsHub.logger.log(DramaExposureLog(sectionType, model, 0))
                                    }
                                } else {
                                    AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                    AnalyticsHub.logger.log(PositionEvent(sectionType, webExtra, mappedHotIdx, hotList, rankDramas, 1))
                                }
                            }

                            "rank" -> {
                                // 排行榜仅追踪一次(含父+子)
                                if (!trackedKeys.contains(-2)) {
                                    // The children are up to the first three ranking dramas, and
                                    // their positions 0..2 count within the block rather than the
                                    // waterfall.
                                    val top3 = rankDramas.take(3)
                                    AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                    AnalyticsHub.logger.log(RankShowEvent(sectionType, webExtra, rankDramas, top3, 1))
                                    val bundle = BundleUtils.bundleOf("type" to "rank")
                                    AnalyticsHub.logger.tag("s_EventAgent")
                                    p_2.e("home_waterfall_rank_show", bundle, AnalyticsHub.logger).a.zzh("home_waterfall_rank_show", bundle)
                                    // 追踪顶部3条（子）
                                    top3.forEachIndexed { index, model ->
                                        val dramaBundle = BundleUtils.bundleOf(
                                            "drama_id" to model.data.uniqueId,
                                            "drama_title" to (model.data.title ?: ""),
                                            "position" to index.toString(),
                                            "category_name" to "home_waterfall_ranking"
                                        )
                                        p_2.d(AnalyticsHub.logger, "s_EventAgent", "home_drama_show", dramaBundle).a.zzh("home_drama_show", dramaBundle)
                                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                        AnalyticsHub.logger.log(DramaExposureLog(index, model, 1))
                                    }
                                    trackedKeys.add(-2)
                                } else {
                                    AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                    AnalyticsHub.logger.log(SkipShowEvent(sectionType, 5))
                                }
                            }

                            "recommendation" -> { // 多类推荐
                                val webInx = if (rankDramas.isNotEmpty()) webExtra - 1 else webExtra
                                val catIdx = (webInx - 2) / 6
                                // Example: catIdx 1 gives -1001. Because recommendation cells need
                                // catIdx above 0, these keys stay below every grid index and below
                                // the -1 and -2 keys.
                                val virtualCacheKey = -1000 - catIdx

                                // This repeats the size check that chose the tag, so here it only
                                // separates the two log messages in the else branch.
                                if (!trackedKeys.contains(virtualCacheKey) && catIdx < recommendCategories.size) {
                                    val category = recommendCategories[catIdx]
                                    // 仅追踪前4条
                                    val shown = category.dramas.take(4).map { it as ShortPlayModel }
                                    AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                    AnalyticsHub.logger.log(PositionEvent(sectionType, webExtra, catIdx, category, shown, 2))
                                    // 列表展示上报
                                    val bundle = BundleUtils.bundleOf(
                                        "type" to "recommendation",
                                        "category_id" to category.categoryId.toString(),
                                        "category_name" to category.categoryName
                                    )
                                    AnalyticsHub.logger.tag("s_EventAgent")
                                    p_2.e("home_waterfall_recommend_show", bundle, AnalyticsHub.logger).a.zzh("home_waterfall_recommend_show", bundle)
                                    // 短剧展示上报
                                    shown.forEachIndexed { idx, model ->
                                        val dramaBundle = BundleUtils.bundleOf(
                                            "drama_id" to model.data.uniqueId,
                                            "drama_title" to (model.data.title ?: ""),
                                            "position" to idx.toString(),
                                            "category_name" to "home_waterfall_recommend",
                                            "category_id" to category.categoryId.toString()
                                        )
                                        p_2.d(AnalyticsHub.logger, "s_EventAgent", "home_drama_show", dramaBundle).a.zzh("home_drama_show", dramaBundle)
                                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                        AnalyticsHub.logger.log(RankShowEvent(catIdx, idx, model, category, 2))
                                    }
                                    trackedKeys.add(virtualCacheKey)
                                } else {
                                    // An out-of-range category and an already reported category
                                    // each get their own log, and neither changes trackedKeys.
                                    if (catIdx >= recommendCategories.size) {
                                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                        AnalyticsHub.logger.log(ExposureLogMessage(sectionType, catIdx, 1, recommendCategories))
                                    } else {
                                        AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                                        AnalyticsHub.logger.log(PrefsLogAction(sectionType, catIdx, 11))
                                    }
                                }
                            }
                        }
                        // 瀑布流整体曝光仅上报一次
                        if (!trackedKeys.contains(-1)) {
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(ExposureLogMessage(sectionType, webExtra, 2, hotList))
                            AnalyticsHub.logger.tag("s_EventAgent")
                            p_2.e("home_waterfall_show", null, AnalyticsHub.logger).a.zzh("home_waterfall_show", null)
                            trackedKeys.add(-1)
                        } else {
                            AnalyticsHub.logger.tag("s_PopularDramaGridTracker")
                            AnalyticsHub.logger.log(SkipShowEvent(sectionType, 6))
                        }
                    }
                }
            }
        }
    }
}
