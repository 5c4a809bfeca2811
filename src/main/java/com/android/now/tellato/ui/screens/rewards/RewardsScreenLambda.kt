/*
 * Draws one of two parts of the rewards screen, chosen by mode. Mode 0 lays out a full-size box
 * that holds a header and a column; the column carries the top bar and RewardsContent, which is
 * fed by the activity's view model. Any other mode draws RewardsOverlay. Each click callback is a
 * RewardsActionFunction tied to the activity and given a numeric code: 4 and 5 for the top bar, 1
 * and 2 for the overlay. A callback is rebuilt only when h(activity) is true or K() returns the
 * empty marker; otherwise the value from K() is used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.tellato.ui.screens.rewards

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.*
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.x1_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.m0_2
import androidx.compose.ui.node.m_2
import androidx.compose.ui.node.n_2
import com.android.now.tellato.core.advert.RewardsActionFunction
import com.android.now.tellato.ui.components.reward.RewardsHeader
import com.android.now.tellato.ui.components.reward.RewardsOverlay
import com.android.now.tellato.ui.components.reward.RewardsTopBar
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import insets.z0

/**
 * mode picks the branch in invoke: 0 gives the main layout, and every other value gives the
 * overlay.
 */
class RewardsScreenLambda(
    @JvmField val activity: RewardsActivity,
    @JvmField val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * In mode 0, p1 must be a z0, p2 a u_2 and p3 an Int, or the casts throw ClassCastException.
     * The other mode casts only p2 and ignores p1 and p3. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // When K() returns this exact object, compared by identity, a new callback is built and
        // passed to g0 instead of reusing the value read.
        val empty: i1_2 = o_2.a
        if (mode == 0) {
            p1 as z0
            p2 as u_2
            var i = p3 as Int

            // If bits 2 and 4 of i are both clear, one of them is added from p2.f(p1): 4 when it
            // is true, 2 otherwise. For example, i = 0 becomes 4 or 2, while i = 18 already has
            // bit 2 set and stays as it is.
            if ((i and 6) == 0) {
                i = i or (if (p2.f(p1)) 4 else 2)
            }

            // shouldComponent is false only when the bits in mask 19 equal exactly 18. So i = 18
            // gives false, and i = 2 gives 2 and true. shouldFlag keeps bit 1, and N decides from
            // both values whether the body runs.
            val shouldComponent = (i and 19) != 18
            val shouldFlag = i and 1

            if (p2.N(shouldFlag, shouldComponent)) {
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c

                // 全屏 Box 节点
                val boxPolicy: MeasurePolicy = v.l_2.d(androidx.compose.ui.c_2.a, false)
                // The hash of p2.T is taken before the node opens. It is passed to z whenever S is
                // true or K() differs from it.
                val boxHash = p2.T.hashCode()
                val boxLocals: x1_2 = p2.l()
                val boxModifier: Modifier = androidx.compose.ui.a_2.c(p2, fillMaxSize)
                val constructor: m0_2 = androidx.compose.ui.node.q_2.b
                p2.Z()
                if (p2.S) {
                    p2.k(constructor)
                } else {
                    p2.j0()
                }
                val setMeasurePolicy: m_2 = androidx.compose.ui.node.q_2.f
                androidx.compose.runtime.b_2.p(p2, boxPolicy, setMeasurePolicy)
                val setLocals: androidx.compose.ui.node.o_2 = androidx.compose.ui.node.q_2.e
                androidx.compose.runtime.b_2.p(p2, boxLocals, setLocals)
                val setHash: androidx.compose.ui.node.l_2 = androidx.compose.ui.node.q_2.g
                if (p2.S || p2.K() != boxHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.z(boxHash, p2, boxHash, setHash)
                }
                val setModifier: n_2 = androidx.compose.ui.node.q_2.d
                androidx.compose.runtime.b_2.p(p2, boxModifier, setModifier)

                // The header gets a modifier built from 1.0f and then 240f. It is emitted in the
                // box before the column.
                p2.compose { RewardsHeader(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.n_2.b, 1.0f),
                        240f
                    )
                ) }

                // 应用内边距
                val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, p1)
                // The column goes through the same steps as the box: policy, locals, modifier,
                // Z(), k or j0 depending on S, then the setters. Its modifier combines fillMaxSize
                // with p1.
                val columnPolicy: v.q_2 = v.o_2.a(v.h.b, androidx.compose.ui.c_2.m, p2, 0)
                val columnHash = p2.T.hashCode()
                val columnLocals: x1_2 = p2.l()
                val columnModifier: Modifier = androidx.compose.ui.a_2.c(p2, paddedModifier)
                p2.Z()
                if (p2.S) {
                    p2.k(constructor)
                } else {
                    p2.j0()
                }
                androidx.compose.runtime.b_2.p(p2, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.p(p2, columnLocals, setLocals)
                if (p2.S || p2.K() != columnHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.z(columnHash, p2, columnHash, setHash)
                }
                androidx.compose.runtime.b_2.p(p2, columnModifier, setModifier)

                // The first callback uses code 4 and goes to RewardsTopBar as its first function.
                val flag2 = p2.h(activity)
                var objectPayload = p2.K()
                if (flag2 || objectPayload === empty) {
                    objectPayload = RewardsActionFunction(activity, 4)
                    p2.g0(objectPayload)
                }
                val function0 = objectPayload as Function0<*>
                // The second callback uses code 5 and repeats the check with its own h(activity)
                // and K() calls, made after the first pair. It goes to RewardsTopBar second.
                val value2 = p2.h(activity)
                var value = p2.K()
                if (value2 || value === empty) {
                    value = RewardsActionFunction(activity, 5)
                    p2.g0(value)
                }
                p2.compose { RewardsTopBar(function0 as () -> Unit, value as () -> Unit) }
                // RewardsContent gets activity.getViewModel() on every call, along with the plain
                // fillMaxSize rather than the padded modifier.
                p2.compose { RewardsContent(activity.viewModel, fillMaxSize) }
                // These two p(true) calls close the column and then the box, matching the two Z()
                // openings above in reverse order.
                p2.p(true)
                p2.p(true)
            } else {
                // When N returns false, none of the children are drawn and Q() runs instead.
                p2.Q()
            }
        } else {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val composer = p2 as u_2
            val value1 = composer.h(activity)
            var value2 = composer.K()
            if (value1 || value2 === empty) {
                value2 = RewardsActionFunction(activity, 1)
                composer.g0(value2)
            }
            // The overlay's modifier is built by uk.g_2.F from fillMaxSize and the code-1
            // callback. The code-2 callback goes straight to RewardsOverlay.
            val modifier: Modifier = uk.g_2.F(5, fillMaxSize, value2 as Function0<*>, false)
            val value3 = composer.h(activity)
            var value4 = composer.K()
            if (value3 || value4 === empty) {
                value4 = RewardsActionFunction(activity, 2)
                composer.g0(value4)
            }
            composer.compose { RewardsOverlay(modifier, value4 as () -> Unit) }
        }
        return Unit
    }
}
