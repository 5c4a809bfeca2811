/*
 * Immutable snapshot of a paged recommendation screen: the loaded categories, the loading flags,
 * the last error and the current page number.
 */
package app.reward

/**
 * UI 状态数据类
 */
data class SubCategoryRecommendationUiState(
    val recommendations: List<RecommendCategory>,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val hasMore: Boolean,
    val error: Throwable?,
    val currentPage: Int
) {
    companion object {
        /**
         * Replaces only the two loading flags and the error. Recommendations, hasMore and
         * currentPage carry over unchanged from state.
         */
        fun copy(
            state: SubCategoryRecommendationUiState,
            isLoading: Boolean,
            isLoadingMore: Boolean,
            error: Throwable?
        ): SubCategoryRecommendationUiState {
            return state.copy(
                isLoading = isLoading,
                isLoadingMore = isLoadingMore,
                error = error
            )
        }
    }
}
