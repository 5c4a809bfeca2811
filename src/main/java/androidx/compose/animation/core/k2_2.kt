/*
 * Visibility thresholds for each converter; the 0.01 for `f_2.j` matches the float threshold that
 * `j_2.a` uses.
 */
package androidx.compose.animation.core

abstract class k2_2 {
    companion object {
        @JvmField
        val a: Map<Any?, Float> = mapOf(
            f_2.k to 1.0f,
            f_2.q to 1.0f,
            f_2.p to 1.0f,
            f_2.j to 0.01f,
            f_2.r to 0.5f,
            f_2.n to 0.5f,
            f_2.o to 0.5f,
            f_2.l to 0.1f,
            f_2.m to 0.1f
        )
    }
}
