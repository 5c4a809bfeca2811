/*
 * Builds a fresh default value on each call, picking what to build from the kind fixed at
 * construction. The result is typed Any?, so the caller must know which kind it asked for. Several
 * kinds give null or a boolean constant, and kinds 10 and 11 build the same value.
 */
package app.colors

import androidx.compose.animation.core.m1_2
import androidx.compose.foundation.d2_2
import androidx.compose.foundation.lazy.grid.c0_2
import androidx.compose.foundation.lazy.staggeredgrid.y_2
import androidx.compose.foundation.r2_2
import androidx.compose.foundation.text.selection.z1_2
import androidx.compose.foundation.v0_2
import androidx.compose.material3.a3_2
import androidx.compose.material3.m2_2
import androidx.compose.material3.pulltorefresh.l_2
import androidx.compose.material3.r_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.x_2
import androidx.compose.runtime.snapshots.u_2
import java.util.UUID
import m1.j_2

internal class DefaultValueFactory(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ColorDefaults.create(1023, 0L, 0L)

            1 -> {
                val instance = u_2(m1_2(1))

                // The instance is returned only after d() has run on it.
                instance.d()
                instance
            }

            2 -> v0_2.a

            3 -> d2_2()

            4 -> r2_2(0)

            5 -> true

            6 -> androidx.compose.foundation.lazy.e0_2(0, 0)

            7 -> c0_2(0, 0)

            8 -> y_2(intArrayOf(0), intArrayOf(0))

            9 -> null

            10 -> j_2(0L)

            11 -> j_2(0L)

            12 -> null

            13 -> yj.e_2.c

            14 -> null

            15 -> z1_2.b

            16 -> x_2.a_5

            17 -> r_2.f(-1, 0L, 0L)

            18 -> true

            19 -> true

            20 -> m1.f_2(48)

            21 -> false

            22 -> androidx.compose.material3.d2_2.a

            // A new random UUID is made on each invocation, so repeated calls do not hand back the
            // same object.
            23 -> UUID.randomUUID()

            24 -> m2_2()

            25 -> a3_2()

            26 -> m1.f_2(0)

            27 -> c0.e0_2.a

            28 -> s3_2(null, null, null, null, null, null, null, null, null, null, null, null, 32767)

            else -> {
                // Reached for kind 29 and for any other unmatched kind, negative ones included.
                l_2(
                    androidx.compose.animation.core.e_2(
                        0.0f,
                        androidx.compose.animation.core.f_2.j,
                        null,
                        12
                    )
                )
            }
        }
    }
}
