/*
 * Adapts a one-argument callback to several argument types. Each mode of `b` casts the input
 * first, and modes 0 to 3 fail at `c!!` when no callback was given.
 */
package androidx.compose.animation.core

import android.content.Context
import android.view.View
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.shortdrama.data.resource.control.DramaDetailData

/**
 * Wraps a callback; [b] selects how the argument is converted before it is passed on.
 */
class l1_2(
    @JvmField val b: Int,
    @JvmField val c: ((Any?) -> Any?)?
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (b) {
            0 -> {
                return (c!!)(o as Long)
            }
            1 -> {
                val snapshot = (c!!)(o as androidx.compose.runtime.snapshots.l_2?) as androidx.compose.runtime.snapshots.g_2
                synchronized(androidx.compose.runtime.snapshots.n_2.c) {
                    // The shared `n_2.d` is updated only while holding `n_2.c`, and this happens
                    // before the snapshot is returned.
                    androidx.compose.runtime.snapshots.n_2.d = androidx.compose.runtime.snapshots.n_2.d.e(snapshot.g())
                }
                return snapshot
            }
            2 -> {
                val context = o as Context
                return (c!!)(context) as View
            }
            3 -> {
                val data = o as DramaDetailData
                (c!!)(DramaRecord(data, 1, 0))
                return Unit
            }
            else -> {
                // Only `g_2` states reach `c`; `f_2`, `e_2` and `d_2` are ignored, and null or any
                // other state throws `NoWhenBranchMatchedException`.
                val state = o as coil3.compose.h?
                if (state !is coil3.compose.f_2) {
                    if (state is coil3.compose.g_2) {
                        c?.invoke(state)
                    } else if (state !is coil3.compose.e_2 && state !is coil3.compose.d_2) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
        }
    }
}
