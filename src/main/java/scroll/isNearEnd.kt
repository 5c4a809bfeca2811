package scroll

import androidx.compose.foundation.lazy.LazyListState

/** True once the last visible item is within two of the list's end; an empty list gives false. */
fun LazyListState.isNearEnd(): Boolean {
    val last = layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    return last.index >= layoutInfo.totalItemsCount - 2
}
