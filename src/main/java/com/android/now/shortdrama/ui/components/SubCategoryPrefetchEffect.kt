/*
 * Starts loading the next batch of sub-category recommendations in the background once fewer than
 * two unconsumed categories remain, more are available and no load is running.
 */
package com.android.now.shortdrama.ui.components

import com.android.now.shortdrama.data.repository.drama.SubCategoryRecRepository
import com.android.now.tellato.data.repository.drama.noForceRefreshLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun SubCategoryPrefetchEffect(
    subCategoryStateHolder: SubCategoryRecRepository,
    consumedCategoryCount: Int
) {
    val loadMoreState = subCategoryStateHolder.state.value
    // Example: 5 recommendations with 4 consumed leaves 1, which triggers a prefetch; 6 with 4
    // consumed leaves 2, which does not.
    val remainingCategories = loadMoreState.recommendations.size - consumedCategoryCount

    // 剩余分类不足时预加载下一批
    if (remainingCategories < 2 && loadMoreState.hasMore && !loadMoreState.isLoading) {
        if (subCategoryStateHolder.state.value.hasMore) {
            // launch returns at once without waiting. The work runs on Dispatchers.IO in the
            // repository's coroutine scope, not in the caller's.
            subCategoryStateHolder.coroutineScope.launch(Dispatchers.IO, block = subCategoryStateHolder.noForceRefreshLambda())
        }
    }
}
