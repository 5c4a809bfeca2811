/*
 * Runs one of several actions chosen by caseId when invoked, casting first and second to the types
 * that case expects and using index and position as two integers. Cases 0, 1, 2, 4 and 5 only
 * build and return a log string. Case 3 passes a click record to a callback, sends two analytics
 * events and returns Unit. Any other caseId, which the Connection constructor sets as 6, discards
 * buffered bytes and cancels an HTTP/2 stream. If first or second does not match the case, invoke
 * throws ClassCastException.
 */
// Case 6 is OkHttp's own push-cancel step and reaches its connection's internal stream map.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.shortdrama.data.repository.drama

import android.os.Bundle
import androidx.compose.ui.input.pointer.p_2
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import buffer.BufferSource
import bundles.BundleUtils
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.android.now.shortdrama.ui.screens.main.foryou.ForYouState
import com.android.now.windowcontrol.WindowShowStatus
import com.android.now.windowcontrol.model.StartThreshold
import http2.Connection
import http2.ErrorCode
import app.reward.RecommendCategory
import models.StringHelper
import tracking2.AnalyticsHub
import java.io.IOException

/**
 * 按caseId区分的回调：构造日志文本、处理排行榜点击上报、取消推送流数据
 */
class RankShowEvent(
    val index: Int,
    val position: Int,
    val first: Any?,
    val second: Any?,
    val caseId: Int
) : Function0<Any?> {
    /**
     * Takes the same values in a different order and passes caseId through unchanged.
     */
    constructor(first: Any?, index: Int, position: Int, second: Any?, caseId: Int) : this(index, position, first, second, caseId)
    /**
     * Fixes caseId to 3, so first is the click callback and second the drama detail.
     */
    constructor(first: (DramaRecord) -> Unit, second: DramaDetailData, index: Int, position: Int) : this(index, position, first, second, 3)
    /**
     * Fixes caseId to 6: index is the stream id and position is the number of bytes to skip.
     */
    constructor(first: Connection, index: Int, second: BufferSource, position: Int, flag: Boolean) : this(index, position, first, second, 6)

    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val dramaId = first as String
            // The current page comes from index and the target page from position, so index 2 and
            // position 3 log currentPage=2 and targetPage=3.
            val page = index
            val loader = second as DramaLoader
            val pageSize = loader.pageSize
            p_2.o(page, "[", dramaId, "] 加载参数 - currentPage=", ", targetPage=")
                .append(position).append(", pageSize=").append(pageSize).toString()
        }
        1 -> {
            val rankDataCount = first as List<*>
            val top3Dramas = second as List<*>
            val count = rankDataCount.size
            // joinToString uses its default ", " separator, so three dramas become one
            // comma-separated list inside the brackets.
            val top3Info = top3Dramas.joinToString { (it as ShortPlayModel).data.title.toString() }
            a_2.u(index, position, "✅ 首页waterfall_rank模块曝光: itemIndex=", ", waterfallRelativeIndex=", ", rankingDataCount=")
                .append(count).append(", top3Dramas=[").append(top3Info).append("], event=home_waterfall_rank_show, type=rank").toString()
        }
        2 -> {
            val model = first as ShortPlayModel
            val recommendation = second as RecommendCategory
            val dramaId = model.data.uniqueId
            val title = model.data.title
            val categoryId = recommendation.categoryId
            val builder = a_2.u(index, position, "✅ waterfall_recommendation中drama曝光: recommendationIndex=", ", dramaIndex=", ", dramaId=")
            StringHelper.appendAll(builder, dramaId, ", dramaTitle=", title, ", categoryId=")
            builder.append(categoryId).toString()
        }
        3 -> {
            val onDramaClick = first as (DramaRecord) -> Unit
            val dramaDetail = second as DramaDetailData
            val clickData = DramaRecord(dramaDetail, 1, 0)
            // The callback runs before any analytics call, so if it throws, neither event is sent.
            onDramaClick(clickData)
            val large = dramaDetail.uniqueId
            val rankType = dramaDetail.title
            // A null title is sent as an empty string, and index and position are stored as
            // decimal strings.
            val bundle: Bundle = BundleUtils.bundleOf("drama_id" to large, "drama_title" to (rankType ?: ""), "index" to "$index", "position" to "$position", "category_name" to "home_waterfall_ranking")
            val appLogger = AnalyticsHub.appLogger
            // The same bundle is logged twice, first as home_waterfall_click and then as
            // home_drama_click.
            p_2.d(appLogger, "s_EventAgent", "home_waterfall_click", bundle).a.zzh("home_waterfall_click", bundle)
            appLogger.tag("s_EventAgent")
            p_2.e("home_drama_click", bundle, appLogger).a.zzh("home_drama_click", bundle)
            Unit
        }
        4 -> {
            val forYouState = first as ForYouState
            val shownPositions = second as Set<*>
            // position must be a valid index into items, or get throws IndexOutOfBoundsException.
            val adConfig = forYouState.items.get(position)
            // The set is copied to a list so it can be appended as text.
            val shownPositionsList = shownPositions.toList()
            a_2.u(index, position, "shouldTryLoadAd: 位置=", ", 间隔索引=", ", 间隔加载状态=")
                .append(adConfig).append(", 已尝试位置=").append(shownPositionsList).toString()
        }
        5 -> {
            val num1 = first as WindowShowStatus
            val num2 = second as StartThreshold
            val windowType = num1.windowType
            val times = num2.times
            StringHelper.appendAndBuild(
                StringBuilder().append(windowType).append(" checkStartThreshold:").append(index)
                    .append(",tryShowTimes:").append(position),
                "|configTimes:", times
            )
        }
        else -> {
            val client = first as Connection
            val source = second as BufferSource
            try {
                // Discards position bytes from the source before the stream with id index is reset
                // with CANCEL.
                source.skip(position.toLong())
                client.writer.rstStream(index, ErrorCode.CANCEL)
                // The stream is removed from the map while holding the connection's monitor.
                synchronized(client) {
                    client.streams.remove(index)
                }
            } catch (e: IOException) {
            }
            Unit
        }
    }
}
