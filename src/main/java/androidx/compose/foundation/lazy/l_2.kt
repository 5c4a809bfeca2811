/*
 * Exposes e0_2, i and u1_2 through the s0_2 interface: index lookups read b, key lookups go
 * through d, and e composes one entry by passing key, index and a.r to o_2.b with a remembered k_2
 * lambda. Equality and hash use only b.
 */
package androidx.compose.foundation.lazy

import androidx.compose.animation.core.r1_2
import androidx.compose.foundation.lazy.layout.o_2
import androidx.compose.foundation.lazy.layout.s0_2
import androidx.compose.foundation.lazy.layout.u1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.d2_2
import androidx.compose.runtime.u_2
import lambdas.ComposableLambdas

class l_2(
    @JvmField val a: e0_2,
    @JvmField val b: i,
    @JvmField val c: LazyItemScope,
    @JvmField val d: u1_2
) : s0_2 {

    override fun a(): Int {
        return this.b.j().c
    }

    override fun b(index: Int): Any? {
        return this.b.i(index)
    }

    override fun c(key: Any?): Int {
        return this.d.o(key)
    }

    override fun d(index: Int): Any? {
        val key = this.d.p(index)
        // A key from d wins, and b.k is consulted only when d.p returns null.
        return if (key == null) this.b.k(index) else key
    }

    override fun e(index: Int, key: Any?, k: Composer, changed: Int) {
        val composer = k as u_2
        composer.X(-462424778)
        // Bit flags recording which of index, key and this provider changed since the last composition.
        val dirty = (if (composer.d(index)) 4 else 2) or changed or
            (if (composer.h(key)) 32 else 16) or
            (if (composer.f(this)) 256 else 128)
        // Example: an unchanged index, key and provider with changed 0 give dirty 146, so the
        // second argument is false; a changed key gives 162, masked to 130, so it is true.
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            o_2.b(
                key,
                index,
                this.a.r,
                ComposableLambdas.rememberLambda(-824725566, k_2(this, index, 0), composer),
                composer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            composer.Q()
        }
        val endRestartGroup: d2_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = r1_2(index, changed, 1, this, key)
        }
    }

    override fun equals(other: Any?): Boolean {
        val b = false
        if (this === other) {
            return true
        }
        if (other !is l_2) {
            return b
        }
        return this.b == other.b
    }

    override fun hashCode(): Int {
        return this.b.hashCode()
    }
}
