/*
 * Collects results for one line index. It picks a result object from the state, asks its k
 * function for the line's (item index, packed constraints) pairs, and passes each pair to the
 * state's o.a together with a callback object. Every state read runs with the current snapshot
 * made non-observable. The finally block restores the snapshot even when a cast or a call throws.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.animation.core.a_2

import constraints.PackedConstraints

import kotlin.jvm.internal.Ref

import snapshot.SnapshotScope

import java.util.ArrayList

class z_2(@JvmField val state: c0_2) {

    fun prefetchLine(index: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val state = this.state
        val current = SnapshotScope.currentSnapshot()
        val readObserver = if (current != null) current.e() else null
        val previous = SnapshotScope.makeCurrentNonObservable(current)
        try {
            // When b is true, c is used instead of e.value; a null result yields an empty list.
            val result: q_2? = if (state.b) state.c else state.e.value as q_2?
            if (result != null) {
                // One IntRef, starting at 1, is shared by every callback object created in the
                // loop.
                val ref = Ref.IntRef()
                ref.element = 1
                val lines = result.k.invoke(index) as List<*>
                val size = lines.size
                for (i in 0 until size) {
                    val pair = lines[i] as Pair<*, *>
                    val prefetchState = state.o
                    val itemIndex = (pair.first as Number).toInt()
                    val constraints = (pair.second as PackedConstraints).value
                    c0_2.w
                    list.add(
                        prefetchState.a(
                            itemIndex,
                            constraints,
                            false,
                            a_2(null, ref, lines, index, result),
                        )
                    )
                }
            }
        } finally {
            SnapshotScope.restoreNonObservable(current, previous, readObserver)
        }
        return list
    }
}
