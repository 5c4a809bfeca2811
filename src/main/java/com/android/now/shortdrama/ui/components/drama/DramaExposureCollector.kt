/*
 * Reports drama exposure events from visibility emissions in one of three modes fixed at
 * construction. The value can be a set of item indices, a set of two-column row indices, or a list
 * of visible LazyListItemInfo from search results. Every mode skips drama ids already in the
 * caller's exposedDramaIds and adds each id it reports, so that set carries deduplication across
 * emissions. The emitted value is cast to the type its mode expects, and a mismatch throws
 * ClassCastException. Home modes send home_drama_show only when enabled. The search mode always
 * sends search_drama_show and uses enabled to pick the type field.
 */
package com.android.now.shortdrama.ui.components.drama

import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.presentation.viewmodel.UIActionSimpleVM
import com.android.now.shortdrama.ui.screens.main.foryou.ItemListLogMessage
import kotlinx.coroutines.flow.FlowCollector
import logging.Logging
import messages.ShowBatchEvent
import utils.BundleUtils

class DramaExposureCollector : FlowCollector<Any?> {
    // 0：按索引曝光；1：按两列分组曝光；其他：搜索结果曝光
    val mode: Int
    val dramaModels: List<ShortPlayModel>
    val exposedDramaIds: MutableSet<String>

    // 搜索模式下为搜索词，其他模式下为分区
    val subject: Any

    // 搜索模式下区分确认搜索与联想搜索，其他模式下决定是否曝光
    val enabled: Boolean

    /**
     * Search constructor: mode is always 2, so emissions go to the else branch and subject holds
     * the query string.
     */
    constructor(
        dramaModels: List<ShortPlayModel>,
        exposedDramaIds: MutableSet<String>,
        query: String,
        enabled: Boolean
    ) {
        mode = 2
        this.dramaModels = dramaModels
        this.exposedDramaIds = exposedDramaIds
        subject = query
        this.enabled = enabled
    }

    /**
     * Callers pass 0 or 1 here; any other mode routes emissions to the search branch, whose cast
     * of subject to String only holds for the query constructor.
     */
    constructor(
        dramaModels: List<ShortPlayModel>,
        enabled: Boolean,
        exposedDramaIds: MutableSet<String>,
        section: DramaSectionType,
        mode: Int
    ) {
        this.mode = mode
        this.dramaModels = dramaModels
        this.enabled = enabled
        this.exposedDramaIds = exposedDramaIds
        subject = section
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // subject is a DramaSectionType only when the section constructor was used, and
                // getCardTag's result for it is sent as category_name.
                val section = subject as DramaSectionType
                for (item in value as Set<*>) {
                    // Any Number element is accepted and truncated to Int.
                    val index = (item as Number).toInt()
                    if (index < dramaModels.size) {
                        val data = dramaModels[index].data
                        val dramaId = data.uniqueId
                        // When disabled, nothing is reported or marked, so the ids stay free for a
                        // later enabled collector that shares the set.
                        if (enabled) {
                            // 如果这个剧未曝光过，则曝光
                            if (!exposedDramaIds.contains(dramaId)) {
                                val params = BundleUtils.bundleOf(
                                    "drama_id" to dramaId,
                                    "drama_title" to (data.title ?: ""),
                                    "position" to index.toString(),
                                    "category_name" to getCardTag(section)
                                )
                                androidx.compose.ui.input.pointer.p_2.d(
                                    Logging.logger,
                                    "s_EventAgent",
                                    "home_drama_show",
                                    params
                                ).a.zzh("home_drama_show", params)
                                exposedDramaIds.add(dramaId)
                            }
                        }
                    }
                }
            }

            1 -> {
                val section = subject as DramaSectionType
                for (item in value as Set<*>) {
                    val rowIndex = (item as Number).toInt()
                    // 每行2个，取出该行的剧
                    val row = dramaModels.chunked(2).getOrNull(rowIndex)
                    if (row != null) {
                        row.forEachIndexed { column, drama ->
                            val position = rowIndex * 2 + column
                            // position is the flat drama index: row 1, column 1 gives 3.
                            if (position < dramaModels.size) {
                                val data = drama.data
                                val dramaId = data.uniqueId
                                if (enabled) {
                                    // 如果这个剧未曝光过，则曝光
                                    if (!exposedDramaIds.contains(dramaId)) {
                                        val params = BundleUtils.bundleOf(
                                            "drama_id" to dramaId,
                                            "drama_title" to (data.title ?: ""),
                                            "position" to position.toString(),
                                            "category_name" to getCardTag(section)
                                        )
                                        androidx.compose.ui.input.pointer.p_2.d(
                                            Logging.logger,
                                            "s_EventAgent",
                                            "home_drama_show",
                                            params
                                        ).a.zzh("home_drama_show", params)
                                        exposedDramaIds.add(dramaId)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // In search mode the value is the list of visible lazy list items, not a set.
                val visibleItems = value as List<androidx.compose.foundation.lazy.LazyListItemInfo>
                val logger = Logging.logger
                logger.tag("s_Short::")
                logger.debug(ItemListLogMessage(5, visibleItems))

                // 取出可见项的索引
                val exposeIndices = visibleItems.map { it.index }

                val logger2 = Logging.logger
                logger2.tag("s_Short::")
                logger2.debug(ShowBatchEvent(9, exposeIndices))

                val query = subject as String
                // LazyListItemInfo.index is used directly as the drama index, so dramaModels must
                // line up one-to-one with the list's items.
                exposeIndices.forEach { index ->
                    if (index < dramaModels.size) {
                        val drama = dramaModels[index]
                        val dramaId = drama.data.uniqueId

                        // 如果这个剧未曝光过，则曝光
                        if (!exposedDramaIds.contains(dramaId)) {
                            val logger3 = Logging.logger
                            logger3.tag("s_Short::")
                            logger3.debug(BitmapOptionsStateIter(dramaId, drama, index, enabled))

                            // type records whether the results came from a confirmed search
                            // (enabled) or from suggestions.
                            val params = BundleUtils.bundleOf(
                                "drama_id" to dramaId,
                                "drama_title" to (drama.data.title ?: ""),
                                "position" to index.toString(),
                                "text" to androidx.constraintlayout.compose.a_2.Q(query),
                                "type" to if (enabled) "search_confirm" else "search_suggest"
                            )

                            // 上报 search_drama_show 事件
                            logger3.tag("s_EventAgent")
                            androidx.compose.ui.input.pointer.p_2.e("search_drama_show", params, logger3).a
                                .zzh("search_drama_show", params)

                            // 标记该剧已被曝光
                            exposedDramaIds.add(dramaId)
                        } else {
                            // Ids that were already exposed only produce a debug log and no event.
                            val logger3 = Logging.logger
                            logger3.tag("s_Short::")
                            logger3.debug(UIActionSimpleVM(dramaId, 7))
                        }
                    }
                }
            }
        }
    }
}
