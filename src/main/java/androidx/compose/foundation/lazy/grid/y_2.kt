/*
 * Implements a one-argument function object whose behaviour is picked by kind. Kind 0 calls the
 * value's a method for a run of consecutive indices starting at index. Kind 1 inserts the target
 * collection into the value list at index. Any other kind logs a recommendation click and then
 * hands a record to the target callback. Each branch casts target and value to its own types, so a
 * mismatched pair throws ClassCastException.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.layout.d1_2
import androidx.compose.ui.input.pointer.p_2

import com.android.now.shortdrama.data.local.preferences.DeferredMessage
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.resource.control.DramaDetailData

import logging.LoggerHolder
import snapshot.SnapshotScope
import util.BundleUtils

class y_2(
    @JvmField val index: Int,
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind to 0, so a state passed this way is only ever used by the first branch.
     */
    constructor(state: c0_2, index: Int) : this(index, state, 0)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = target as c0_2
                val scope = value as d1_2
                val strategy = state.a
                // Enter and leave a non-observable snapshot scope around the read
                val current = SnapshotScope.currentSnapshot()
                val readObserver = current?.e()
                SnapshotScope.restoreNonObservable(
                    current,
                    SnapshotScope.makeCurrentNonObservable(current),
                    readObserver,
                )
                var count = scope.a
                // A count of -1 is replaced by 2, so with index 5 the loop calls a(5) and then
                // a(6); a count of 0 makes no calls.
                if (count == -1) {
                    count = 2
                }
                for (i in 0 until count) {
                    scope.a(index + i)
                }
                return Unit
            }
            1 -> {
                val source = target as Collection<Any?>
                // Returns the Boolean from addAll rather than Unit; an index outside 0..size of
                // the list throws IndexOutOfBoundsException.
                @Suppress("UNCHECKED_CAST")
                return (value as MutableList<Any?>).addAll(index, source)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as (Any?) -> Any?
                val data = value as DramaDetailData
                // A null title is sent as an empty string, and the position is the index as text,
                // so index 3 is sent as "3".
                val pairs = arrayOf<Pair<String, Any?>>(
                    "drama_id" to data.uniqueId,
                    "drama_title" to (data.title ?: ""),
                    "position" to index.toString(),
                    "category_name" to "exit_recommend",
                )
                val bundle = BundleUtils.bundleOf(*pairs)
                val logger = LoggerHolder.instance
                logger.tag("ExitRecommendDialog")
                logger.log(DeferredMessage(index, data, bundle, 7))
                logger.tag("s_EventAgent")
                p_2.e("episode_player_recommend_item_click", bundle, logger).a
                    .zzh("episode_player_recommend_item_click", bundle)
                // The callback runs only after both log calls, so an exception thrown while
                // logging means it never runs.
                onClick(DramaRecord(data, 1, 0))
                return Unit
            }
        }
    }
}
