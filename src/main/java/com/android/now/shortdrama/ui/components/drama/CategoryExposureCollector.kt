/*
 * Turns each emitted set of visible row indices into drama cell indices using the tab's grid
 * layout, then reports a home_drama_show event for every drama whose uniqueId is not yet in
 * exposedDramaIds. The set is changed in place, so a drama is reported at most once for as long as
 * the same set is passed in. On the categories tab the bundle also carries the sub-category id and
 * name when both are known.
 */
package com.android.now.shortdrama.ui.components.drama

import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.repository.ListLogMessage
import com.android.now.shortdrama.data.repository.drama.DramaExposureLogMessage
import kotlinx.coroutines.flow.FlowCollector
import logging.Logging
import utils.BundleUtils

/**
 * exposedDramaIds belongs to the caller and is both read and written here, and dramaModels must be
 * in the same order as the grid cells.
 */
class CategoryExposureCollector(
    val category: String,
    val dramaModels: List<ShortPlayModel>,
    val exposedDramaIds: MutableSet<String>,
    val categoryId: Long?,
    val categoryName: String?
) : FlowCollector<Set<Int>> {
    override suspend fun emit(value: Set<Int>) {
        // Rows arrive as an unordered set, so sorting makes the cell indices, and the order of the
        // reported events, rise by position.
        val visibleIndicesStmt = value.sorted()

        val logger = Logging.logger
        logger.tag("s_Short::")
        logger.debug(ListLogMessage(4, visibleIndicesStmt, category))

        // 将可见行索引换算为可见单元格索引
        val currentVisibleIndices = when (category) {
            "popular" -> {
                visibleIndicesStmt.flatMap { rowIndex ->
                    when {
                        // 前3行：每行3列，最多9个单元格
                        rowIndex < 3 -> {
                            val rowStart = rowIndex * 3
                            // The first section has at most 3 rows of 3, so its cells stop at 9;
                            // this bound ignores the list size, which is why each index is checked
                            // again before use.
                            val rowEnd = minOf(rowStart + 3, 9)
                            (rowStart until rowEnd).toList()
                        }
                        // 其余行：每行2列，从第9个单元格开始
                        else -> {
                            val rowIndexInSection2 = rowIndex - 3
                            val rowStart = 9 + rowIndexInSection2 * 2
                            // Row 4 gives rowIndexInSection2 = 1, which covers cells 11 and 12;
                            // with 12 dramas the end is clipped to 12, leaving only cell 11.
                            val rowEnd = minOf(rowStart + 2, dramaModels.size)
                            (rowStart until rowEnd).toList()
                        }
                    }
                }
            }

            "new" -> {
                // New tab每行2列
                visibleIndicesStmt.flatMap { rowIndex ->
                    val rowStart = rowIndex * 2
                    // For example, row 3 maps to cells 6 and 7.
                    val rowEnd = minOf(rowStart + 2, dramaModels.size)
                    (rowStart until rowEnd).toList()
                }
            }

            "ranking" -> {
                // Ranking tab每行1列
                visibleIndicesStmt
            }

            "categories" -> {
                // Categories tab每行3列
                visibleIndicesStmt.flatMap { rowIndex ->
                    val rowStart = rowIndex * 3
                    // Row 2 maps to cells 6, 7 and 8; with 8 dramas only 6 and 7 remain.
                    val rowEnd = minOf(rowStart + 3, dramaModels.size)
                    (rowStart until rowEnd).toList()
                }
            }

            else -> visibleIndicesStmt
        }

        // 对所有可见的单元格进行曝光
        val logger2 = Logging.logger
        logger2.tag("s_Short::")
        logger2.debug(
            androidx.compose.foundation.pager.b_2(
                24,
                currentVisibleIndices
            )
        )
        currentVisibleIndices.forEach { index ->
            if (index < dramaModels.size) {
                val drama = dramaModels[index]
                val dramaId = drama.data.uniqueId

                // 跳过已曝光过的剧，避免重复曝光
                if (!exposedDramaIds.contains(dramaId)) {
                    val logger3 = Logging.logger
                    logger3.tag("s_Short::")
                    logger3.debug(DramaExposureLogMessage(dramaId, drama, index, category))

                    // 使用与 home_drama_show 事件一致的参数格式
                    val params = BundleUtils.bundleOf(
                        "drama_id" to dramaId,
                        "drama_title" to (drama.data.title ?: ""),
                        "position" to index.toString(),
                        "category_name" to category
                    )
                    // Sub-category fields are added only on the categories tab, and only when both
                    // the id and the name are non-null.
                    if (category == "categories" && categoryId != null && categoryName != null) {
                        params.putString("sub_category_id", categoryId.toString())
                        params.putString("sub_category_name", categoryName)
                    }

                    // 上报 home_drama_show 事件
                    logger3.tag("s_EventAgent")
                    androidx.compose.ui.input.pointer.p_2.e("home_drama_show", params, logger3).a
                        .zzh("home_drama_show", params)

                    // 标记该剧已曝光
                    exposedDramaIds.add(dramaId)
                }
            }
        }
    }
}
