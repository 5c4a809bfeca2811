/*
 * Implements one two-argument function that switches on the selector fixed at construction: values
 * 0 to 24 each pick their own branch, and any other value takes the final branch. Several branches
 * cast p1 to a scope and p2 to a holder, then return one of its fields or pack its fields into a
 * list. Others emit Compose content through the composer in p1, with change flags in p2, or act as
 * fold steps that combine an accumulator with one coroutine context element. Case 8 reads and
 * updates the shared DramaLoader.lastShownDramaId, so its effect depends on earlier calls.
 * Arguments are cast without checks, so a mismatched type throws ClassCastException.
 */
package app.functions

import android.os.Bundle
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.Composer
import app.functions.d0_2
import app.functions.e0_2
import app.functions.f0_2
import app.functions.k_2
import app.functions.l0_2
import app.functions.p0_2
import app.functions.t_2
import app.functions.v_2
import com.android.now.shortdrama.R
import com.android.now.shortdrama.presentation.viewmodel.IntCallbackAction
import com.android.now.shortdrama.ui.components.EmptyHint
import com.android.now.shortdrama.ui.components.drama.DramaLoader
import kotlinx.coroutines.h2_2
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.ranges.coerceIn
import logging.AppLog

/** Two-argument function whose behaviour is chosen by [selector]. */
class DispatchFunction : Function2<Any?, Any?, Any?> {

    /**
     * Set once by a constructor and read on every invoke to pick the branch.
     */
    @JvmField
    val selector: Int

    /** Always selects case 7; the argument is not used. */
    constructor(unused: Int) {
        selector = 7
    }

    /**
     * marker only tells this overload apart from the one-Int constructor; its value is never read.
     */
    constructor(selector: Int, marker: Byte) {
        this.selector = selector
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Read on every call, but only cases 10 and 13 use it, as the base that c_2.g sizes to 24
        // and 20.
        val emptyModifier = androidx.compose.ui.n_2.b
        return when (selector) {
            // p1 is only cast, so a null p1 passes, and the result comes from p2 alone.
            0 -> {
                p1 as k0.b_2?
                (p2 as p0_2).a
            }
            1 -> {
                val scope = p1 as k0.b_2
                val s0 = p2 as t_2
                // Nine entries in field order a to i: six are wrapped by d0_2.a with the same
                // scope, and three are built by l1 helpers alone.
                arrayListOf<Any?>(
                    l1.k_2(s0.a),
                    l1.m_2(s0.b),
                    d0_2.a(m1.o_2(s0.c), d0_2.q, scope),
                    d0_2.a(s0.d, d0_2.l, scope),
                    d0_2.a(s0.e, e0_2.a, scope),
                    d0_2.a(s0.f, d0_2.u, scope),
                    d0_2.a(l1.e_2(s0.g), e0_2.b, scope),
                    l1.d_2(s0.h),
                    d0_2.a(s0.i, e0_2.c, scope)
                )
            }
            2 -> {
                val scope = p1 as k0.b_2
                val s0 = p2 as f0_2
                // Fourteen entries; d, e and g go in unwrapped, the entry at index 5 is the
                // constant -1, and the rest are wrapped with the shared scope.
                arrayListOf<Any?>(
                    d0_2.a(androidx.compose.ui.graphics.v_2(s0.a.b()), d0_2.p, scope),
                    d0_2.a(m1.o_2(s0.b), d0_2.q, scope),
                    d0_2.a(s0.c, d0_2.m, scope),
                    s0.d,
                    s0.e,
                    -1,
                    s0.g,
                    d0_2.a(m1.o_2(s0.h), d0_2.q, scope),
                    d0_2.a(s0.i, d0_2.n, scope),
                    d0_2.a(s0.j, d0_2.k, scope),
                    d0_2.a(s0.k, d0_2.s, scope),
                    d0_2.a(androidx.compose.ui.graphics.v_2(s0.l), d0_2.p, scope),
                    d0_2.a(s0.m, d0_2.j, scope),
                    d0_2.a(s0.n, d0_2.o, scope)
                )
            }
            3 -> {
                val scope = p1 as k0.b_2
                val s0 = p2 as l0_2
                // All four fields are wrapped with the same d0_2.h.
                arrayListOf<Any?>(
                    d0_2.a(s0.a, d0_2.h, scope),
                    d0_2.a(s0.b, d0_2.h, scope),
                    d0_2.a(s0.c, d0_2.h, scope),
                    d0_2.a(s0.d, d0_2.h, scope)
                )
            }
            4 -> {
                // A new k_2 is created on every call, so two calls never share the second entry.
                p1 as k0.b_2?
                arrayListOf<Any?>(
                    (p2 as v_2).a,
                    k_2()
                )
            }
            5 -> {
                p1 as k0.b_2?
                (p2 as l1.e_2).a
            }
            6 -> {
                // Only field a is converted by l1.r_2; field b is added as it is.
                p1 as k0.b_2?
                val s0 = p2 as l1.s_2
                arrayListOf<Any?>(
                    l1.r_2(s0.a),
                    s0.b
                )
            }
            7 -> {
                val composer = p1 as Composer
                // Draws EmptyHint with the composer from p1; p2 is not read.
                EmptyHint(composer, androidx.compose.runtime.b_2.u(1))
                Unit
            }
            8 -> {
                val dramaUniqueId = p1 as String
                val bundle = p2 as Bundle
                // The event is posted only when the id differs from the last one shown: ids A, A,
                // B post, then log under DramaCarousel, then post again.
                if (dramaUniqueId != DramaLoader.lastShownDramaId) {
                    androidx.compose.ui.input.pointer.p_2.d(
                        AppLog.tree,
                        "s_EventAgent",
                        "home_banner_highlight_show",
                        bundle
                    ).a.zzh("home_banner_highlight_show", bundle)
                    // Stored only after posting, so a throwing post leaves the previous id in
                    // place.
                    DramaLoader.lastShownDramaId = dramaUniqueId
                } else {
                    val log = AppLog.tree
                    log.tag("DramaCarousel")
                    log.log(IntCallbackAction(16))
                }
                Unit
            }
            9 -> {
                val changed = p2 as Int
                val composer = p1 as androidx.compose.runtime.u_2
                // N receives the low bit of changed and whether its low two bits differ from 2:
                // changed 3 gives (1, true) and changed 2 gives (0, false). When N returns false,
                // Q runs instead and nothing is drawn.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The text comes from R.string.title_novel, with a fixed colour and the style
                    // held in field n of the s3_2 value that composer.j reads.
                    r3_2.b(
                        aj.a_2.M(composer, R.string.title_novel),
                        null,
                        androidx.compose.ui.graphics.a0_2.d(4283836678L),
                        0L,
                        androidx.compose.ui.text.font.t_2.j,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.j(t3_2.a) as s3_2).n,
                        composer,
                        1573248,
                        0,
                        131002
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            10 -> {
                val changed = p2 as Int
                val composer = p1 as androidx.compose.runtime.u_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Same guard as case 9; draws ic_close tinted with h_2 at size 24.
                    val painter = a.a_2.N(R.drawable.ic_close, 0, composer)
                    val tint = androidx.compose.ui.graphics.v_2.h_2
                    androidx.compose.material3.i0_2.a(
                        painter,
                        "Close",
                        androidx.compose.foundation.layout.c_2.g(emptyModifier, 24),
                        tint,
                        composer,
                        3504,
                        0
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            11 -> {
                // Maps a one-based position to a zero-based group of 30, capped by the last group
                // of total: position 61 with total 100 gives 60/30 = 2, within 0..3. Position 0
                // gives -1/30 = 0, because integer division truncates toward zero.
                val position = p1 as Int
                val total = p2 as Int
                ((position - 1) / 30).coerceIn(
                    0,
                    ((total - 1) / 30)
                )
            }
            12 -> {
                val changed = p2 as Int
                val composer = p1 as androidx.compose.runtime.u_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Passes null and 0L where cases 10 and 13 pass a sized modifier and a tint.
                    androidx.compose.material3.i0_2.a(
                        a.a_2.N(R.drawable.ic_back, 0, composer),
                        "Back",
                        null,
                        0L,
                        composer,
                        48,
                        12
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            13 -> {
                val changed = p2 as Int
                val composer = p1 as androidx.compose.runtime.u_2
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Matches case 10 except for the drawable and a size of 20.
                    val painter = a.a_2.N(R.drawable.ic_dialog_close, 0, composer)
                    val tint = androidx.compose.ui.graphics.v_2.h_2
                    androidx.compose.material3.i0_2.a(
                        painter,
                        "\u5173\u95ed",
                        androidx.compose.foundation.layout.c_2.g(emptyModifier, 20),
                        tint,
                        composer,
                        3504,
                        0
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            14 -> {
                p1 as k0.b_2?
                val holder = p2 as k0.d_2
                // Cast to a mutable map because entries are added and removed in place.
                val savedStates = holder.b as MutableMap<Any?, Any?>
                val registries = holder.c
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                // Scanning stops at size - 2: with three words, only words 0 and 1 are visited.
                val lastIndex = metadata.size - 2
                // Visit every occupied slot of the registry map and store or drop its saved state
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word is skipped only when each of its eight bytes has the top bit set
                        // and the lowest bit clear; such a byte can never pass the below-128 test.
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // Yields 8 while i < lastIndex and 7 when i == lastIndex, because only
                            // then is the inverted difference negative.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte under 128 marks a filled slot; shifting by 8 then
                                // brings the next byte down.
                                if ((slot and 0xffL) < 128L) {
                                    // Slot number is word times 8 plus byte: word 2, byte 3 gives
                                    // index 19.
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val map = (values[index] as k0.f_2).d()
                                    // An empty map removes the key, so entries that no longer hold
                                    // state do not linger.
                                    if (map.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, map)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // Only the final word yields 7, so this ends the scan right after it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Null instead of an empty map when nothing is left.
                if (savedStates.isNotEmpty()) savedStates else null
            }
            15 -> {
                // Hands p2 back untouched.
                p1 as k0.b_2?
                p2
            }
            16 -> {
                CombinedContext.c(
                    p1 as String,
                    p2 as CoroutineContext.Element
                )
            }
            17 -> {
                CoroutineContext.DefaultImpls.a(
                    p1 as CoroutineContext,
                    p2 as CoroutineContext.Element
                )
            }
            18 -> {
                // The accumulator is returned as it is, whatever the element.
                val acc = p1 as Boolean
                p2 as CoroutineContext.Element?
                acc
            }
            // Cases 19 and 20 share one body and add the element to the context with plus.
            19 -> {
                (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            20 -> {
                (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            21 -> {
                // A counting fold: starting from 0 over n elements gives n.
                val count = p1 as Int
                p2 as CoroutineContext.Element?
                count + 1
            }
            22 -> {
                val size = p1 as Int
                // Not Ltr gives (1 + 1) * size/2 = size; Ltr gives 0. So size 40 yields 40 or 0.
                Math.round(
                    (1 + (if ((p2 as m1.m_2) != m1.m_2.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f)
                )
            }
            23 -> {
                // Elements that are not h2_2 pass p1 through unchanged.
                var result: Any? = p1
                val element = p2 as CoroutineContext.Element
                if (element is h2_2) {
                    // Starting from 0, the first h2_2 replaces the count with the element itself;
                    // a later h2_2 then sees a non-Int and yields 1 + 1 = 2.
                    val count = if (p1 is Int) p1 else 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            24 -> {
                val found = p1 as h2_2?
                val element = p2 as CoroutineContext.Element
                // Keeps the first h2_2 already found, so later matches never replace it.
                found ?: (element as? h2_2)
            }
            else -> {
                val state = p1 as wj.b0_2
                val element = p2 as CoroutineContext.Element
                if (element is h2_2) {
                    // The value from m0 and the element are stored at the same index, keeping b
                    // and c parallel. d counts the filled slots and must stay below both array
                    // sizes.
                    val oldValue = element.m0(state.a)
                    val values = state.b
                    val index = state.d
                    values[index] = oldValue
                    val elements = state.c
                    state.d = index + 1
                    elements[index] = element
                }
                state
            }
        }
    }
}
