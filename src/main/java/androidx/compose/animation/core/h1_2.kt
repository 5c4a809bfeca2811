package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

/**
 * Frame callback that starts a new animation run at the given frame time and stores it in [b].
 */
class h1_2(
    @JvmField val b: Ref.ObjectRef<Any?>,
    @JvmField val c: Any?,
    @JvmField val d: k_2,
    @JvmField val f: AnimationVector,
    @JvmField val g: p_2,
    @JvmField val h: Float,
    @JvmField val i: (Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        val frameTimeNanos = p1 as Long
        val c0 = d.e()
        val o1 = d.g()

        // The frame time serves as both start times, so the run begins at the frame that triggered
        // it.
        val request = n_2(
            c,
            c0,
            f,
            frameTimeNanos,
            o1,
            frameTimeNanos,
            i1_2(1, g)
        )

        o1_2.f(request, frameTimeNanos, h, d, g, i)
        // b is set only after o1_2.f has run with this frame, so readers never see an unstarted
        // run.
        b.element = request
    }
}
