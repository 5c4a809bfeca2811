/*
 * Immutable state of a paged list screen: loaded items, current page, three loading flags,
 * optional error and whether more pages remain.
 */
package app.reward

data class DramaListUiState(
    val items: List<Any>
    , val currentPage: Int
    , val isInitLoading: Boolean
    , val isRefreshing: Boolean
    , val isLoadingMore: Boolean
    , val error: Throwable? = null
    , val hasMore: Boolean
)
