/*
 * Factories for lambdas used by the drama list and carousel screens. The message builders return
 * closures, so log text is formatted only when a closure is invoked. The action builders return
 * click handlers that open a drama and send analytics events with a bundle holding the drama id,
 * title and context fields.
 */
package com.android.now.shortdrama.data.repository.drama

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.p_2
import bundles.BundleUtils
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.screens.recommend.readCurrentPage
import dramas.DramaList
import logging.AnalyticsHub
import app.paging.PaginatedResult

fun requestStartMessage(
    operationName: String,
    page: Int,
    catalog: DramaCatalog,
    language: String
): () -> String {
    return {
        "[$operationName] 网络请求发起 - page=$page, pageSize=${catalog.pageSize}, language=$language"
    }
}

fun uiStateMessage(
    operationName: String,
    items: List<*>,
    currentPage: Int,
    result: PaginatedResult
): () -> String {
    return {
        "[$operationName] 更新UI状态 - 总数据量=${items.size}, currentPage=$currentPage, hasMore=${result.hasMore}"
    }
}

fun coverLoadMessage(
    dramaName: String?,
    position: Int,
    directory: String,
    url: String
): () -> String {
    return {
        "封面加载开始 - 剧集: ${dramaName ?: "未知"}, 位置: $position, 目录: $directory,  URL: $url"
    }
}

fun dramaCardExposureMessage(
    dramaId: String,
    chapterDrama: ShortPlayModel,
    position: Int,
    category: String
): () -> String {
    return {
        "DramaCard曝光: dramaId=$dramaId, title=${chapterDrama.data.title}, position=$position, category=$category"
    }
}

fun waterfallClickAction(
    onDramaClick: (DramaRecord) -> Unit,
    drama: DramaDetailData,
    position: Int,
    categoryName: String
): () -> Unit {
    // The drama goes to onDramaClick before any event is sent. The same bundle is then reported as
    // home_waterfall_click and as home_drama_click, and a null title becomes an empty string in
    // it.
    return {
        onDramaClick(DramaRecord(drama, 1, 0))

        val dramaClickBundle = BundleUtils.createBundle(
            "drama_id" to drama.uniqueId,
            "drama_title" to (drama.title ?: ""),
            "position" to position.toString(),
            "category_name" to categoryName
        )
        val dramaAnalyticsInstance = AnalyticsHub
        p_2.d(dramaAnalyticsInstance, "s_EventAgent", "home_waterfall_click", dramaClickBundle).a
            .zzh("home_waterfall_click", dramaClickBundle)
        dramaAnalyticsInstance.setTag("s_EventAgent")
        p_2.e("home_drama_click", dramaClickBundle, dramaAnalyticsInstance).a
            .zzh("home_drama_click", dramaClickBundle)
    }
}

fun exitRecommendWatchNowAction(
    dramas: DramaList,
    count: Int,
    pageState: State<*>,
    onDramaClick: (DramaRecord) -> Unit
): () -> Unit {
    // The pager value modulo count gives the list index, so with count 5 a page value of 7 selects
    // index 2. An index past the end of the list yields a null drama.
    return {
        // The pager position wraps around the recommended list
        val drama = dramas.getOrNull((pageState.value as Number).toInt() % count) as DramaDetailData?

        val dramaClickBundle = BundleUtils.createBundle(
            "drama_id" to drama?.uniqueId,
            "drama_title" to (drama?.title ?: ""),
            "type" to "watch_now",
            "category_name" to "exit_recommend"
        )
        val dramaAnalyticsInstance = AnalyticsHub
        // The click is logged under the ExitRecommendDialog tag, and the tag is set back to
        // s_EventAgent before each of the two events.
        dramaAnalyticsInstance.setTag("ExitRecommendDialog")
        dramaAnalyticsInstance.log { "Watch now clicked: drama=${drama?.uniqueId}, bundle=$dramaClickBundle" }
        dramaAnalyticsInstance.setTag("s_EventAgent")
        p_2.e("home_drama_click", dramaClickBundle, dramaAnalyticsInstance).a
            .zzh("home_drama_click", dramaClickBundle)
        dramaAnalyticsInstance.setTag("s_EventAgent")
        p_2.e("episode_player_recommend_item_click", dramaClickBundle, dramaAnalyticsInstance).a
            .zzh("episode_player_recommend_item_click", dramaClickBundle)

        // Both events are sent even when no drama was found, with a null id in the bundle, but
        // onDramaClick runs only for a non-null drama.
        if (drama != null) {
            onDramaClick(DramaRecord(drama, 1, 0))
        }
    }
}

fun carouselSelectedMessage(
    originalIndex: Int,
    drama: DramaDetailData,
    bundle: Bundle,
    pageState: State<*>
): () -> String {
    return {
        // The page is read when the message is built, not when the lambda is created, so it shows
        // the pager position at the time of logging.
        val currentPage = readCurrentPage(pageState)
        "✅ 轮播项选中埋点: currentPage=$currentPage, originalIndex=$originalIndex, dramaId=${drama.uniqueId}, dramaTitle=${drama.title}, event=episode_player_recommend_show, bundle=$bundle"
    }
}
