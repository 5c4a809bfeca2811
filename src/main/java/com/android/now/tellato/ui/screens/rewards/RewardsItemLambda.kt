/*
 * Builds three different pieces of the rewards UI, chosen by kind, from three untyped constructor
 * values that each branch casts to its own types. Kind 0 draws RewardsStateOverlay from the value
 * held in a pair state. Kind 1 renders one lazy-list item as a RewardsSection. Any other kind
 * draws a rating panel: a dismiss button, a title, a star animation or a row of five clickable
 * stars, and an arrow animation. Every callback handed to a child is reused from K() unless one of
 * its inputs reports a change or K() returns the empty marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.now.tellato.ui.screens.rewards

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.a
import androidx.compose.material3.e
import androidx.compose.runtime.*
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.n2_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.x1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.a0_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.n_2
import androidx.compose.ui.node.m0_2
import androidx.compose.ui.node.m_2
import androidx.fragment.app.FragmentActivity
import app.functions.n0_2
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.android.now.tellato.data.local.preferences.DeferredStringLambda
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel
import com.android.now.tellato.ui.components.reward.RewardsSection
import com.android.now.tellato.ui.components.reward.RewardsStateOverlay
import com.android.now.shortdrama.ui.components.search.SearchContentLambda
import com.android.now.tellato.ui.star.LottieAnimationSequence
import com.android.now.tellato.ui.star.LottieStateLambda
import com.android.now.tellato.ui.star.StarItem
import com.android.now.tellato.ui.star.iconButtonContent
import j0.t_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import insets.h1_2

/**
 * The meaning of first, second and third depends on kind. For 0 they are the activity, host and
 * pair state; for 1, the item list, view model and context; otherwise, the dismiss callback,
 * star-click callback and rating state. A wrong combination fails at the casts in invoke.
 */
class RewardsItemLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only kind 1 uses p1, and kind 0 ignores p3. Kinds 1 and others cast p3 to Int and throw if
     * it is not one. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty: i1_2 = o_2.a
        if (kind == 0) {
            val activity = first as RewardsActivity
            val host = second as FragmentActivity
            val pairState = third as State<*>
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val composer = p2 as u_2
            // The checks are joined with or, not ||, so h(activity), h(host) and f(pairState) are
            // all evaluated on every call, even when the first is already true.
            val instance = composer.h(activity) or composer.h(host) or composer.f(pairState)
            var value1 = composer.K()
            if (instance || value1 === empty) {
                value1 = androidx.compose.foundation.gestures.i(activity, host, pairState, 12)
                composer.g0(value1)
            }
            // The modifier comes from the same uk.g_2.F call, with 5 and false, that the overlay
            // in RewardsScreenLambda uses.
            val modifier: Modifier = uk.g_2.F(5, fillMaxSize, value1 as Function0<*>, false)

            // pairState may hold null; the nullable cast lets it through to RewardsStateOverlay
            // unchanged. Any value that is not a Pair throws.
            val value2 = pairState.value as Pair<*, *>?
            val instance2 = composer.h(activity) or composer.h(host)
            // This second callback depends only on activity and host, so a change in pairState
            // alone does not rebuild it.
            var value3 = composer.K()
            if (instance2 || value3 === empty) {
                value3 = androidx.compose.ui.text.input.i(18, activity, host)
                composer.g0(value3)
            }
            composer.compose { RewardsStateOverlay(modifier, value2 as Pair<Int, String>?, value3 as (String) -> Unit) }
        } else if (kind == 1) {
            val items = first as List<*>
            val viewModel = second as RewardsViewModel
            val context = third as Context
            // itemScope is forwarded into SearchContentLambda together with the list, view model
            // and context, so the section content reads them from there.
            val itemScope = p1 as LazyItemScope
            p2 as u_2
            var intValue = p3 as Int

            // This is the same flag filling as in RewardsScreenLambda: if bits 2 and 4 are both
            // clear, 4 is added when p2.f(itemScope) is true, otherwise 2.
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (p2.f(itemScope)) 4 else 2)
            }

            // With intValue = 18 the masked bits equal 18, so the body is skipped and Q() runs.
            // With intValue = 6 the masked value is 6, so the body runs.
            val shouldComponent = (intValue and 19) != 18
            val shouldFlag = intValue and 1

            if (p2.N(shouldFlag, shouldComponent)) {
                val modifier: Modifier = androidx.compose.foundation.layout.c_2.b(n_2.b, 1.0f)
                // The content lambda is wrapped by t_2.d under the fixed key 2054974316 and handed
                // to RewardsSection with a modifier built from 1.0f.
                val content = t_2.d(
                    2054974316,
                    SearchContentLambda(3, items, itemScope, viewModel, context),
                    p2
                )
                p2.compose { RewardsSection(modifier, content) }
            } else {
                p2.Q()
            }
        } else {
            // third is cast to MutableState and read as state. Its value must be a Number, since the star
            // row calls toInt() on it.
            val onDismiss = first as Function0<*>
            val onStarClick = second as Function1<*, *>
            val state: State<*> = third as MutableState<*>
            p2 as u_2
            val changed = p3 as Int

            // This branch has no bit 2 or 4 to fill, so it uses mask 17 against 16. changed = 16
            // gives false, and changed = 17 gives true with enabledState 1.
            val isArrowVisible = (changed and 17) != 16
            val enabledState = changed and 1

            if (p2.N(enabledState, isArrowVisible)) {
                val modifierCompanion = n_2.b

                // 外层 Box 节点
                val outerModifier: Modifier = androidx.compose.foundation.layout.c_2.m(modifierCompanion)
                // The outer box is the root of the panel. Every later node opens inside it, and
                // the last p(true) in this branch closes it.
                val boxAlignment: Alignment = androidx.compose.ui.c_2.a
                val outerPolicy: MeasurePolicy = v.l_2.d(boxAlignment, false)
                val outerHash = p2.T.hashCode()
                val outerLocals: x1_2 = p2.l()
                val outerMaterialized: Modifier = androidx.compose.ui.a_2.c(p2, outerModifier)
                val constructor: m0_2 = androidx.compose.ui.node.q_2.b
                p2.Z()
                if (p2.S) {
                    p2.k(constructor)
                } else {
                    p2.j0()
                }
                val setMeasurePolicy: m_2 = androidx.compose.ui.node.q_2.f
                androidx.compose.runtime.b_2.p(p2, outerPolicy, setMeasurePolicy)
                val setLocals: androidx.compose.ui.node.o_2 = androidx.compose.ui.node.q_2.e
                androidx.compose.runtime.b_2.p(p2, outerLocals, setLocals)
                val setHash: androidx.compose.ui.node.l_2 = androidx.compose.ui.node.q_2.g
                if (p2.S || p2.K() != outerHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.z(outerHash, p2, outerHash, setHash)
                }
                val setModifier: androidx.compose.ui.node.n_2 = androidx.compose.ui.node.q_2.d
                androidx.compose.runtime.b_2.p(p2, outerMaterialized, setModifier)

                // The dismiss button's modifier is built from 48f and aligned inside the box with
                // buttonAlignment. onDismiss and StarComponents.iconButtonContent both go to
                // n2_2.d.
                val buttonModifier: Modifier = androidx.compose.foundation.layout.c_2.g(modifierCompanion, 48f)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val buttonAlignment: Alignment = androidx.compose.ui.c_2.c
                n2_2.d(
                    1572864,
                    null,
                    p2,
                    boxScope.a(buttonModifier, buttonAlignment),
                    null,
                    iconButtonContent,
                    onDismiss,
                    false
                )

                // 内容 Column 节点
                val columnModifier: Modifier = boxScope.a(
                    androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 36f, 0.0f, 0.0f, 13),
                        1.0f
                    ),
                    androidx.compose.ui.c_2.b
                )
                val horizontalAlignment: Alignment.Horizontal = androidx.compose.ui.c_2.n
                // The column uses the horizontal alignment above and passes 48. It then reuses
                // constructor and the four setters from the outer box.
                val columnPolicy: v.q_2 = v.o_2.a(v.h.b, horizontalAlignment, p2, 48)
                val columnHash = p2.T.hashCode()
                val columnLocals: x1_2 = p2.l()
                val columnMaterialized: Modifier = androidx.compose.ui.a_2.c(p2, columnModifier)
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
                androidx.compose.runtime.b_2.p(p2, columnMaterialized, setModifier)

                // The title is built by L from a fixed resource ID and a one-element argument
                // array, whose element is a second resource string read through M.
                val title = aj.a_2.L(2131951939, arrayOf<Any?>(aj.a_2.M(p2, 2131951703)), p2)
                val titleStyle: n0_2 = (p2.j(t3_2.a) as s3_2).e
                val titleColor = a0_2.d(4294638330L)
                val fontWeight = androidx.compose.ui.text.font.t_2.j
                // The title uses the fixed titleColor, the bold weight, a line height from 28 and
                // the style read through p2.j(t3_2.a).
                val lineHeight = com.bumptech.glide.c_2.y(28)
                r3_2.b(
                    title, null, titleColor, 0L, fontWeight, 0L, l1.k_2(3), lineHeight,
                    0, false, 0, 0, titleStyle, p2, 1573248, 48, 127930
                )
                // v.c_2.a, with a modifier from 15f, sits between the title and the animation box.
                v.c_2.a(p2, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 15f))

                // Two Lottie compositions are loaded from app assets: anim/anim_star.json here and
                // anim/anim_arrow.json below. Each has its own m0_2.g value, kept in frameRealTime
                // and frameRealTime2.
                val compositionResult: LottieCompositionResult = com.airbnb.lottie.compose.m0_2.h(LottieCompositionSpec.Asset("anim/anim_star.json"), p2)
                val frameRealTime: LottieAnimatable = com.airbnb.lottie.compose.m0_2.g(p2)
                // state1 is created from true only when K() returns empty; later calls read the
                // same object. It therefore starts as true and keeps its value across calls.
                var isPlayingNullable = p2.K()
                if (isPlayingNullable === empty) {
                    isPlayingNullable = androidx.compose.runtime.b_2.j(true)
                    p2.g0(isPlayingNullable)
                }
                val state1 = isPlayingNullable as MutableState<Boolean>
                val compositionResult2: LottieCompositionResult = com.airbnb.lottie.compose.m0_2.h(LottieCompositionSpec.Asset("anim/anim_arrow.json"), p2)
                val frameRealTime2: LottieAnimatable = com.airbnb.lottie.compose.m0_2.g(p2)

                // 动画 Box 节点
                val animationWidth = 260f
                // The animation box gets 260f and 42f. animationWidth is reused for the arrow box
                // below, so both boxes get the same 260f.
                val animationModifier: Modifier = androidx.compose.foundation.layout.c_2.h(modifierCompanion, animationWidth, 42f)
                val animationPolicy: MeasurePolicy = v.l_2.d(boxAlignment, false)
                val animationHash = p2.T.hashCode()
                val animationLocals: x1_2 = p2.l()
                val animationMaterialized: Modifier = androidx.compose.ui.a_2.c(p2, animationModifier)
                p2.Z()
                if (p2.S) {
                    p2.k(constructor)
                } else {
                    p2.j0()
                }
                androidx.compose.runtime.b_2.p(p2, animationPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.p(p2, animationLocals, setLocals)
                if (p2.S || p2.K() != animationHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.z(animationHash, p2, animationHash, setHash)
                }
                androidx.compose.runtime.b_2.p(p2, animationMaterialized, setModifier)

                // All four inputs of LottieAnimationSequence are joined with non-short-circuit or,
                // so a change in any one of them rebuilds it. state1 is passed in but not checked.
                // n0_2.d then runs it keyed on the star composition, which the cast allows to be
                // null.
                val composition = compositionResult.value as b8.j_2?
                val effectChanged = p2.f(frameRealTime) or p2.f(compositionResult) or
                    p2.f(frameRealTime2) or p2.f(compositionResult2)
                var eventSpec = p2.K()
                if (effectChanged || eventSpec === empty) {
                    eventSpec = LottieAnimationSequence(
                        frameRealTime, frameRealTime2, compositionResult, state1, compositionResult2, null
                    )
                    p2.g0(eventSpec)
                }
                androidx.compose.runtime.n0_2.d(p2, composition, eventSpec as Function2<*, *, *>)

                // While state1 holds true, the star animation is drawn; when it is false, the
                // five-star row is drawn instead. Apart from this read, only
                // LottieAnimationSequence receives state1.
                if (state1.value as Boolean) {
                    // The two branches pass different constants to V, and each ends in p(false),
                    // so the calls stay paired whichever branch runs.
                    p2.V(1199309775)
                    // The star animation gets LottieStateLambda over frameRealTime with code 0,
                    // rebuilt only when p2.f(frameRealTime) is true. The arrow below uses code 1
                    // over frameRealTime2.
                    val starComposition = compositionResult.value as b8.j_2?
                    val handleNestedScroll = p2.f(frameRealTime)
                    var handleNestedFling = p2.K()
                    if (handleNestedScroll || handleNestedFling === empty) {
                        handleNestedFling = LottieStateLambda(frameRealTime, 0)
                        p2.g0(handleNestedFling)
                    }
                    com.airbnb.lottie.compose.m0_2.b(
                        starComposition, handleNestedFling as Function0<*>,
                        androidx.compose.foundation.layout.c_2.c, false, false, false, false, null, false,
                        null, null, false, false, null, null, false, p2, 384, 0, 131064
                    )
                    p2.p(false)
                } else {
                    p2.V(1199666678)
                    // 星级评分行
                    val rowModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    // The row's modifier is fillMaxSize, and its policy comes from v.h.a and
                    // c_2.j.
                    val rowPolicy: h1_2 = v.g1_2.a(v.h.a, androidx.compose.ui.c_2.j, p2, 0)
                    val rowHash = p2.T.hashCode()
                    val rowLocals: x1_2 = p2.l()
                    val rowMaterialized: Modifier = androidx.compose.ui.a_2.c(p2, rowModifier)
                    p2.Z()
                    if (p2.S) {
                        p2.k(constructor)
                    } else {
                        p2.j0()
                    }
                    androidx.compose.runtime.b_2.p(p2, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.p(p2, rowLocals, setLocals)
                    if (p2.S || p2.K() != rowHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.z(rowHash, p2, rowHash, setHash)
                    }
                    androidx.compose.runtime.b_2.p(p2, rowMaterialized, setModifier)
                    // The first p(false) after the loop closes this V call. The following p(true)
                    // closes the row, and the last p(false) closes the branch's V(1199666678).
                    p2.V(1524708958)
                    var index = 0
                    while (index < 5) {
                        if (!(1.0f > 0.0)) {
                            w.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Each star gets weight 1.0, so the five stars share the row width
                        // equally.
                        val keyReuse = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                        // Stars whose index is below the rating are filled. A rating of 3 fills
                        // indexes 0, 1 and 2 and leaves 3 and 4 empty; 0 or less fills none, and 5
                        // or more fills all five.
                        val filled = index < (state.value as Number).toInt()
                        // Each star's callback is rebuilt when d(index) or f(onStarClick) reports
                        // a change. DeferredStringLambda receives the index, onStarClick, state
                        // and code 9.
                        val clickChanged = p2.d(index) or p2.f(onStarClick)
                        var onClick = p2.K()
                        if (clickChanged || onClick === empty) {
                            onClick = DeferredStringLambda(index, onStarClick, state, 9)
                            p2.g0(onClick)
                        }
                        p2.compose { StarItem(keyReuse, filled, onClick as () -> Unit) }
                        index++
                    }
                    p2.p(false)
                    p2.p(true)
                    p2.p(false)
                }
                // This closes the animation box, after whichever of the two branches ran.
                p2.p(true)

                // 箭头动画 Box 节点
                val arrowBoxModifier: Modifier = androidx.compose.foundation.layout.c_2.j(modifierCompanion, animationWidth)
                // The arrow box has the shared 260f width. Its animation is placed with
                // buttonAlignment, using a modifier built from 0, 3f, 16f, 0 with mask 9 and then
                // 34f.
                val arrowBoxPolicy: MeasurePolicy = v.l_2.d(boxAlignment, false)
                val arrowBoxHash = p2.T.hashCode()
                val arrowBoxLocals: x1_2 = p2.l()
                val arrowBoxMaterialized: Modifier = androidx.compose.ui.a_2.c(p2, arrowBoxModifier)
                val arrowConstructor: m0_2 = androidx.compose.ui.node.q_2.b
                p2.Z()
                if (p2.S) {
                    p2.k(arrowConstructor)
                } else {
                    p2.j0()
                }
                androidx.compose.runtime.b_2.p(p2, arrowBoxPolicy, androidx.compose.ui.node.q_2.f)
                androidx.compose.runtime.b_2.p(p2, arrowBoxLocals, androidx.compose.ui.node.q_2.e)
                val arrowSetHash: androidx.compose.ui.node.l_2 = androidx.compose.ui.node.q_2.g
                if (p2.S || p2.K() != arrowBoxHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.z(arrowBoxHash, p2, arrowBoxHash, arrowSetHash)
                }
                androidx.compose.runtime.b_2.p(p2, arrowBoxMaterialized, androidx.compose.ui.node.q_2.d)

                val eventHandler = compositionResult2.value as b8.j_2?
                val transactionSpec: Modifier = boxScope.a(
                    androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, 3f, 16f, 0.0f, 9),
                        34f
                    ),
                    buttonAlignment
                )
                val navigationBarVisibility = p2.f(frameRealTime2)
                var transactionRecord = p2.K()
                if (navigationBarVisibility || transactionRecord === empty) {
                    transactionRecord = LottieStateLambda(frameRealTime2, 1)
                    p2.g0(transactionRecord)
                }
                // The arrow animation is drawn for both values of state1, in its own box below the
                // star box.
                com.airbnb.lottie.compose.m0_2.b(
                    eventHandler, transactionRecord as Function0<*>, transactionSpec, false, false, false, false,
                    null, false, null, null, false, false, null, null, false, p2, 0, 0, 131064
                )
                // This closes the arrow box. v.c_2.a with 10f follows, and then two p(true) calls
                // close the column and the outer box, in that order.
                p2.p(true)
                v.c_2.a(p2, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 10f))
                p2.p(true)
                p2.p(true)
            } else {
                // When N returns false, nothing in the panel is drawn and Q() runs instead.
                p2.Q()
            }
        }
        return Unit
    }
}
