package tracking

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo

/** The grid items a tracking step goes on with, as a log line; kind tells the step. */
class ShowBatchEvent(private val kind: Int, private val items: List<LazyStaggeredGridItemInfo>) : () -> Any {
    override fun invoke(): Any = "step $kind: items ${items.map { it.index }}"
}
