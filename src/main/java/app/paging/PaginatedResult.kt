/*
 * One page of data, whether more pages follow, and whether it came from cache.
 */
package app.paging

data class PaginatedResult<T>(
    val data: List<T>, // 当前页的数据
    val hasMore: Boolean, // 是否还有更多数据
    val fromCache: Boolean = false // 是否来自缓存
) {
    val items: List<T> get() = data
}
