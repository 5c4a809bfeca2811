/*
 * Fills a lazy list from the current results state, adding header rows and one DramaCard per
 * result, each wired to the shared item callback.
 */
package com.android.now.shortdrama.ui.screens.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.reward.DramaListUiState
import com.android.now.shortdrama.data.model.ShortPlayModel

/**
 * 搜索结果列表 LazyListScope 构建器。
 * variant 为 0 时先固定添加一个头部项，其余情况只在有数据时添加。
 */
class SearchResultsLazyBuilder(
    resultsState: MutableState<DramaListUiState>,
    private val onItemAction: (item: ShortPlayModel) -> Unit,
    private val variant: Int,
) : (LazyListScope) -> Unit {

    /**
     * Kept as a read-only State, because the builder only reads value.
     */
    private val resultsState: State<DramaListUiState> = resultsState

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                scope.item { SearchList() }

                // Values are read when invoke runs. For example, variant 0 with three items gives
                // SearchList, SearchFooter and three cards, which is five rows.
                if (resultsState.value.items.isNotEmpty()) {
                    scope.item { SearchFooter() }

                    scope.items(resultsState.value.items) { item ->
                        DramaCard(item = item, onAction = onItemAction)
                    }
                }
            }

            else -> {
                // Any other variant adds nothing for an empty list. With two items it adds
                // SearchLoading and two cards.
                if (resultsState.value.items.isNotEmpty()) {
                    scope.item { SearchLoading() }

                    scope.items(resultsState.value.items) { item ->
                        DramaCard(item = item, onAction = onItemAction)
                    }
                }
            }
        }
    }
}
