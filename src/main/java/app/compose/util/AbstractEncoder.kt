/*
 * Combines a base for value encoders with a companion of unrelated static helpers. In the class
 * body, each element call that takes a descriptor and an index goes through the hook T and then
 * the matching value call. Each primitive value call ends in U, which throws, so a subclass
 * overrides U or specific methods before anything can be encoded. The composable helpers pass a
 * changed bitmask with three bits per parameter down two chains, OptionsDialog to AppDialog and
 * TextButton to ClickableCard, so the callee can skip comparing values the caller already
 * classified. The other helpers cover EditorInfo extras, key events, HTTP methods, byte escaping,
 * UTF-8 sizing and turning drama detail data into a ShortPlay.
 */
package app.compose.util

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.gestures.g0_2
import androidx.compose.foundation.gestures.t1_2
import androidx.compose.foundation.lazy.e0_2
import androidx.compose.foundation.lazy.j_2
import androidx.compose.foundation.lazy.layout.t0_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.y_2
import androidx.compose.material3.a2_2
import androidx.compose.material3.n2_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.t3_2
import androidx.compose.material3.z1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.h
import androidx.compose.ui.graphics.a0_2
import androidx.compose.ui.graphics.o0_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.s_2
import com.android.now.shortdrama.data.model.ShortPlayModel
import com.android.now.shortdrama.data.resource.control.CategoryInfo
import com.android.now.shortdrama.data.resource.control.DramaDetailData
import com.bytedance.sdk.shortplay.api.ShortPlay
import d0.l0_2
import j0.n_2
import j0.t_2
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import uk.g_2
import x.f_2

/**
 * One object implements both interfaces: c, m and F all return this, so structure, inline and
 * collection encoding stay on the same instance, and b does nothing at the end of a structure.
 */
abstract class AbstractEncoder : ek.d_2, ek.b_2 {

    companion object {
        @JvmField
        var enabled: Boolean = false

        /**
         * Shows content in a dialog built by z1_2.a, with a sheet state from z1_2.f and a scrim
         * from v_2.b at 0.6f. It remembers a MutableState, a CoroutineScope and a dismiss action
         * across recompositions, and passes showClose, dismiss, the background colour and content
         * into the sheet body. changed keeps bit 0 apart and gives each parameter a pair of bits,
         * three apart: content 0x6, onClose 0x30, showClose 0x180, dismissOnBackPress 0xc00.
         */
        @JvmStatic
        fun AppDialog(
            content: n_2,
            onClose: Function0<Unit>,
            showClose: Boolean,
            dismissOnBackPress: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as u_2
            composerImpl.X(1310817379)
            // When the caller left a parameter's bits at zero they are filled here: the higher
            // marker (4, 32, 256, 2048) when composerImpl.h or g reports a difference, else the
            // lower one (2, 16, 128, 1024). Caller bits that are non-zero are kept as given.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composerImpl.h(content)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.h(onClose)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.g(showClose)) 256 else 128
            }
            val dirtyAll = if ((changed and 0xc00) == 0) {
                dirty or if (composerImpl.g(dismissOnBackPress)) 2048 else 1024
            } else {
                dirty
            }
            // 0x493 selects bit 0 and the lower bit of each pair, and 1170 is 2+16+128+1024. The
            // body is skipped, with only Q called, when bit 0 is clear, every parameter carries
            // its lower marker and z() holds. Example: onClose marked 32 instead of 16 makes the
            // masked value 1154, so the body runs.
            if ((dirtyAll and 0x493) == 1170 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                // The colour is the e field of the value read from the aa.e_2.a local; it goes to
                // the sheet body, not to z1_2.a.
                val backgroundColor = (composerImpl.j(aa.e_2.a) as aa.c_2).e
                composerImpl.V(-1658491150)
                // Every remembered value in this file follows this pattern: K returns the stored
                // value, and only when that is the o_2.a sentinel is a new value built and stored
                // with g0. Here the state therefore starts as false once and then survives
                // recomposition.
                var rememberedVisible = composerImpl.K()
                val empty = o_2.a
                if (rememberedVisible === empty) {
                    rememberedVisible = androidx.compose.runtime.b_2.j(false)
                    composerImpl.g0(rememberedVisible)
                }
                val visibleState = rememberedVisible as MutableState
                composerImpl.p(false)
                // The scope is created once and reused, so the dismiss action and the sheet body
                // get the same scope on every recomposition.
                var rememberedScope = composerImpl.K()
                if (rememberedScope === empty) {
                    rememberedScope = n0_2.i(EmptyCoroutineContext, composerImpl)
                    composerImpl.g0(rememberedScope)
                }
                val scope = rememberedScope as CoroutineScope
                val sheetState = z1_2.f(6, 2, composerImpl)
                composerImpl.V(-1658484224)
                // The dismiss action is rebuilt when h reports a different scope or when onClose's
                // pair reads exactly 32; in every other case the stored one is reused.
                val invalid = composerImpl.h(scope) or ((dirtyAll and 0x70) == 32)
                var rememberedDismiss = composerImpl.K()
                if (invalid || rememberedDismiss === empty) {
                    rememberedDismiss = androidx.compose.foundation.gestures.i(scope, visibleState, onClose, 13)
                    composerImpl.g0(rememberedDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val dismiss = rememberedDismiss as Function0<Unit>
                composerImpl.p(false)
                // v_2.g is the container colour here; in ClickableCard the same value means no
                // border.
                val containerColor = v_2.g
                val properties = a2_2(dismissOnBackPress)
                val scrimColor = v_2.b(v_2.b, 0.6f)
                val dragHandle = com.android.now.uicomponent.dialog.e_2.a
                val sheetContent = t_2.d(
                    -1875910591,
                    com.android.now.uicomponent.dialog.b_2(showClose, dismiss, backgroundColor, content, scope),
                    composerImpl
                )
                // The last argument shifts onClose's pair right by three onto the lowest slot,
                // since onClose is the first argument of z1_2.a, and ORs in fixed bits for the
                // rest. Example: onClose marked 32 becomes 4.
                z1_2.a(
                    onClose, null, sheetState, 0.0f, false, a0_2.a, containerColor, 0L, 0.0f, scrimColor,
                    dragHandle, null, properties, sheetContent, composerImpl,
                    ((dirtyAll shr 3) and 0xe) or 0x301b6000
                )
            }
            // When r returns a scope, its d is set to an object holding the original arguments and
            // changed, so the call can be repeated later. This runs whether or not the body was
            // skipped.
            val recomposeScope = composerImpl.r()
            if (recomposeScope != null) {
                recomposeScope.d = com.android.now.uicomponent.dialog.a_2(
                    content, onClose, showClose, dismissOnBackPress, changed
                )
            }
        }

        /**
         * Builds a row container from the caller's modifier, height, shape, background and
         * optional border, makes it clickable with clickInterval, and runs content inside it with
         * the v.j1_2.a receiver. Its eight parameters use pairs 0x6 through 0xc00000 in
         * declaration order.
         */
        @JvmStatic
        fun ClickableCard(
            modifier: Modifier,
            backgroundColor: Long,
            borderColor: Long,
            shape: o0_2?,
            height: Float,
            onClick: Function0<Unit>,
            clickInterval: Long,
            content: n_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as u_2
            composerImpl.X(1027080164)
            // Same fill rule as AppDialog across eight pairs. The Long colours and the interval go
            // through e, the height through c, and the objects through f or h.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.e(backgroundColor)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.e(borderColor)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.f(shape)) 2048 else 1024
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or if (composerImpl.c(height)) 16384 else 8192
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or if (composerImpl.h(onClick)) 131072 else 65536
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or if (composerImpl.e(clickInterval)) 1048576 else 524288
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or if (composerImpl.h(content)) 8388608 else 4194304
            }
            // 0x492493 masks bit 0 and the lower bit of all eight pairs, and 4793490 is that mask
            // minus bit 0. The body is skipped only when every parameter is marked unchanged and
            // z() holds.
            if ((0x492493 and dirty) == 4793490 && composerImpl.z()) {
                composerImpl.Q()
            } else {
                composerImpl.S()
                // When bit 0 of changed is set and x() is false, Q is called between S and q, and
                // the body still runs afterwards.
                if ((changed and 1) != 0 && !composerImpl.x()) {
                    composerImpl.Q()
                }
                composerImpl.q()
                // The layers are applied from the inside out: c_2.b with 1.0f on the caller's
                // modifier, then c_2.c with height, h.b with shape, and y_2.e with the background
                // and a0_2.a.
                var cardModifier = y_2.e(
                    h.b(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), height
                        ),
                        shape
                    ),
                    backgroundColor,
                    a0_2.a
                )
                // A border 1f wide, in the same shape, is added only when borderColor differs from
                // v_2.g. Passing v_2.g therefore draws no border.
                if (borderColor != v_2.g) {
                    cardModifier = y_2.f(1f, borderColor, cardModifier, shape)
                }
                composerImpl.V(1567957986)
                // Only the exact value 131072 in onClick's pair (0x70000) rebuilds the click
                // lambda. A pair of 65536, or a static marker from the caller, keeps the stored
                // lambda.
                val invalid = (0x70000 and dirty) == 131072
                var rememberedClick = composerImpl.K()
                if (invalid || rememberedClick === o_2.a) {
                    rememberedClick = androidx.compose.material3.i1_2(4, onClick)
                    composerImpl.g0(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickAction = rememberedClick as Function0<Unit>
                composerImpl.p(false)
                // j0 receives clickInterval (500L when called from TextButton's defaults) with the
                // remembered click action, and its result is padded by 24f through a_2.l.
                val rowModifier = androidx.compose.foundation.layout.a_2.l(
                    sf.b_2.j0(cardModifier, clickInterval, false, clickAction, 6), 24f, 0.0f, 2
                )
                val arrangement = v.h.d
                // content's pair (0x800000 or 0x400000) moves down 12 bits to 0x800 or 0x400, and
                // fixed bits 0x1b0 are added. The invoke below shifts it 6 more and masks with
                // 0x70, so a changed content gives 32, or 38 after the OR with 6.
                val contentFlags = ((dirty shr 12) and 0x1c00) or 0x1b0
                val rowPolicy = v.g1_2.a(arrangement, androidx.compose.ui.c_2.k, composerImpl, 54)
                val hash = composerImpl.T.hashCode()
                val locals = composerImpl.l()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                val constructor = androidx.compose.ui.node.q_2.b
                // Node setup, repeated for every layout node in this file. S selects k with the
                // q_2.b constructor or j0. Then b_2.p applies the policy, the locals, the hash
                // step and the materialized modifier, in that order, before the children run and
                // p(true) follows.
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                androidx.compose.runtime.b_2.p(composerImpl, rowPolicy, androidx.compose.ui.node.q_2.f)
                androidx.compose.runtime.b_2.p(composerImpl, locals, androidx.compose.ui.node.q_2.e)
                val setHash = androidx.compose.ui.node.q_2.g
                // The hash is written only when S is set or K returns a different value; an
                // unchanged node skips the write.
                if (composerImpl.S || composerImpl.K() != hash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.z(hash, composerImpl, hash, setHash)
                }
                androidx.compose.runtime.b_2.p(composerImpl, materialized, androidx.compose.ui.node.q_2.d)
                content.invoke(v.j1_2.a, composerImpl, ((contentFlags shr 6) and 0x70) or 6)
                composerImpl.p(true)
            }
            // The replay receives the original arguments and the unmasked changed.
            val recomposeScope = composerImpl.r()
            if (recomposeScope != null) {
                recomposeScope.d = ba.c_2(
                    modifier, backgroundColor, borderColor, shape, height, onClick, clickInterval, content, changed
                )
            }
        }

        /**
         * Builds m1.e_2 from the display density and the font scale. When n1.b_2.a returns null
         * for that scale, an m1.n_2 built from the same scale is used instead.
         */
        @JvmStatic
        fun createDensity(context: Context): m1.e_2 {
            val fontScale = context.resources.configuration.fontScale
            val converter: n1.a_2? = n1.b_2.a(fontScale)
            return m1.e_2(
                context.resources.displayMetrics.density,
                fontScale,
                converter ?: m1.n_2(fontScale)
            )
        }

        /**
         * Passes a content lambda built from all four arguments to AppDialog, with showClose and
         * dismissOnBackPress both true. The body runs when N, given bit 0 and whether the 0x493
         * mask differs from 1170, returns true; otherwise Q is called.
         */
        @JvmStatic
        fun OptionsDialog(
            options: List<z8.a_2>,
            selectedOption: z8.a_2?,
            onClose: Function0<Unit>,
            onClickOption: Function2<Any?, Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as u_2
            composerImpl.X(1190084656)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composerImpl.h(options)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composerImpl.h(selectedOption)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composerImpl.h(onClose)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composerImpl.h(onClickOption)) 2048 else 1024
            }
            if (composerImpl.N(dirty and 1, (dirty and 0x493) != 1170)) {
                // onClose's pair here (0x380) shifted right by three lands on AppDialog's onClose
                // pair, so 256 becomes 32. 0xd86 sets both bits of the content, showClose and
                // dismissOnBackPress pairs, so AppDialog compares none of those three.
                AppDialog(
                    t_2.d(1148909985, v9.a_2(options, selectedOption, onClose, onClickOption), composerImpl),
                    onClose,
                    true,
                    true,
                    composerImpl,
                    ((dirty shr 3) and 0x70) or 0xd86
                )
            } else {
                composerImpl.Q()
            }
            val recomposeScope = composerImpl.r()
            if (recomposeScope != null) {
                recomposeScope.d = q0_2(options, selectedOption, onClose, onClickOption, changed, 6)
            }
        }

        /**
         * Draws one option: a clickable full-width box holding a 64f-high row with a title and
         * subtitle column, a 0.5f divider, and for the selected option a 4f by 32f bar and a 24f
         * image. The click action is built from onSelect and option by qk.n_2.
         */
        @JvmStatic
        fun OptionRow(
            option: z8.a_2,
            selectedOption: z8.a_2?,
            onSelect: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as u_2
            composerImpl.X(702949375)
            // Unlike the functions above, every parameter is compared through h whatever the
            // caller's bits say, and the results are ORed onto changed.
            val dirty = changed or (if (composerImpl.h(option)) 4 else 2) or
                (if (composerImpl.h(selectedOption)) 32 else 16) or
                (if (composerImpl.h(onSelect)) 256 else 128)
            if (composerImpl.N(dirty and 1, (dirty and 0x93) != 146)) {
                // Selection is decided by equality of the a field, which is also the title shown.
                // A null selectedOption compares null with option.a.
                val isSelected = selectedOption?.a == option.a
                val modifierCompanion = androidx.compose.ui.n_2.b
                val fillWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                // The click lambda is rebuilt when onSelect's pair reads 256 or when h reports a
                // different option.
                val invalid = ((dirty and 0x380) == 256) or composerImpl.h(option)
                var rememberedClick = composerImpl.K()
                if (invalid || rememberedClick === o_2.a) {
                    rememberedClick = qk.n_2(3, onSelect, option)
                    composerImpl.g0(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickableModifier = g_2.F(5, fillWidth, rememberedClick as Function0<Unit>, false)

                // Outer box holding the row, the divider and the selection marker
                val boxPolicy = v.l_2.d(androidx.compose.ui.c_2.a, false)
                val boxHash = composerImpl.T.hashCode()
                val boxLocals = composerImpl.l()
                val boxModifier = androidx.compose.ui.a_2.c(composerImpl, clickableModifier)
                val constructor = androidx.compose.ui.node.q_2.b
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.q_2.f
                androidx.compose.runtime.b_2.p(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.q_2.e
                androidx.compose.runtime.b_2.p(composerImpl, boxLocals, setLocals)
                val setHash = androidx.compose.ui.node.q_2.g
                if (composerImpl.S || composerImpl.K() != boxHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.z(boxHash, composerImpl, boxHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.q_2.d
                androidx.compose.runtime.b_2.p(composerImpl, boxModifier, setModifier)

                // Row with the option texts
                val rowFillWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                val horizontalPadding = 16f
                // The row gets 16f and 50f as padding values and a fixed 64f height. Its children
                // are centred vertically by c_2.k.
                val rowModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.n(rowFillWidth, horizontalPadding, 0.0f, 50f, 0.0f, 10),
                    64f
                )
                val centerVertically = androidx.compose.ui.c_2.k
                val rowPolicy = v.g1_2.a(v.h.a, centerVertically, composerImpl, 48)
                val rowHash = composerImpl.T.hashCode()
                val rowLocals = composerImpl.l()
                val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                androidx.compose.runtime.b_2.p(composerImpl, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.p(composerImpl, rowLocals, setLocals)
                if (composerImpl.S || composerImpl.K() != rowHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.z(rowHash, composerImpl, rowHash, setHash)
                }
                androidx.compose.runtime.b_2.p(composerImpl, rowMaterialized, setModifier)

                // Column with title and subtitle
                val columnPolicy = v.o_2.a(v.h.b, androidx.compose.ui.c_2.m, composerImpl, 0)
                val columnHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.l()
                val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, modifierCompanion)
                composerImpl.Z()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.j0()
                }
                androidx.compose.runtime.b_2.p(composerImpl, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.p(composerImpl, columnLocals, setLocals)
                if (composerImpl.S || composerImpl.K() != columnHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.z(columnHash, composerImpl, columnHash, setHash)
                }
                androidx.compose.runtime.b_2.p(composerImpl, columnMaterialized, setModifier)
                val title = option.a
                val titleColor = v_2.d
                val titleStyle = (composerImpl.j(y9.d_2.a) as y9.c_2).a
                val fontWeight = androidx.compose.ui.text.font.t_2.h
                r3_2.b(
                    title, null, titleColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composerImpl, 1573248, 0, 131002
                )
                v.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 2f))
                // The subtitle is the string aj.a_2.M gives for option.b, drawn in a fixed colour
                // with the l style of s3_2.
                r3_2.b(
                    aj.a_2.M(composerImpl, option.b), null, a0_2.d(4290624957L), 0L, fontWeight, 0L, null, 0L,
                    0, false, 0, 0, (composerImpl.j(t3_2.a) as s3_2).l, composerImpl, 1573248, 0, 131002
                )
                // These two calls end the column and then the row, in reverse order of setup,
                // before the divider and marker are added to the outer box.
                composerImpl.p(true)
                composerImpl.p(true)

                val appColors = aa.e_2.a
                val dividerColor = (composerImpl.j(appColors) as aa.c_2).c
                val dividerWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                val bottomCenter = androidx.compose.ui.c_2.h
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The divider is aligned at c_2.h in the outer box through boxScope.a and inset by
                // the same 16f as the row.
                n2_2.c(
                    androidx.compose.foundation.layout.a_2.l(boxScope.a(dividerWidth, bottomCenter), horizontalPadding, 0.0f, 2),
                    0.5f,
                    dividerColor,
                    composerImpl,
                    48,
                    0
                )
                // Each branch calls V with its own key, and the p(false) after the if follows
                // either one.
                if (isSelected) {
                    composerImpl.V(1650725613)
                    v.c_2.a(
                        composerImpl,
                        y_2.e(
                            androidx.compose.foundation.layout.c_2.h(
                                boxScope.a(modifierCompanion, androidx.compose.ui.c_2.d), 4f, 32f
                            ),
                            (composerImpl.j(appColors) as aa.c_2).b,
                            a0_2.a
                        )
                    )
                    y_2.b(
                        a.a_2.N(2131231134, 0, composerImpl),
                        null,
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.a_2.l(
                                boxScope.a(modifierCompanion, androidx.compose.ui.c_2.f), horizontalPadding, 0.0f, 2
                            ),
                            24f
                        ),
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        48,
                        120
                    )
                } else {
                    composerImpl.V(1645325289)
                }
                composerImpl.p(false)
                // Ends the outer box that was set up before the row.
                composerImpl.p(true)
            } else {
                composerImpl.Q()
            }
            val recomposeScope = composerImpl.r()
            if (recomposeScope != null) {
                recomposeScope.d = g0_2(changed, 11, option, selectedOption, onSelect)
            }
        }

        /**
         * Lays the options out through a.a_2.g in a full-width container 470f high, with a content
         * builder made from all four arguments.
         */
        @JvmStatic
        fun OptionList(
            options: List<z8.a_2>,
            selectedOption: z8.a_2?,
            onClose: Function0<Unit>,
            onClickOption: Function2<Any?, Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as u_2
            composerImpl.X(431202388)
            // As in OptionRow, every parameter is compared through h whatever the caller's bits
            // are.
            val dirty = changed or (if (composerImpl.h(options)) 4 else 2) or
                (if (composerImpl.h(selectedOption)) 32 else 16) or
                (if (composerImpl.h(onClose)) 256 else 128) or
                (if (composerImpl.h(onClickOption)) 2048 else 1024)
            if (composerImpl.N(dirty and 1, (dirty and 0x493) != 1170)) {
                val listModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.n_2.b, 1.0f), 470f
                )
                // The builder is rebuilt when onClose's pair is 256, onClickOption's pair is 2048,
                // or h reports different options or a different selectedOption; otherwise the
                // stored builder is kept.
                val invalid = ((dirty and 0x380) == 256) or composerImpl.h(options) or
                    composerImpl.h(selectedOption) or ((dirty and 0x1c00) == 2048)
                var listContent = composerImpl.K()
                if (invalid || listContent === o_2.a) {
                    val builder = androidx.compose.animation.core.a_2(8, options, onClose, selectedOption, onClickOption)
                    composerImpl.g0(builder)
                    listContent = builder
                }
                @Suppress("UNCHECKED_CAST")
                a.a_2.g(
                    listModifier, null, null, null, null, null, false, null,
                    listContent as Function1<Any?, Unit>, composerImpl, 6, 510
                )
            } else {
                composerImpl.Q()
            }
            val recomposeScope = composerImpl.r()
            if (recomposeScope != null) {
                recomposeScope.d = t0_2(options, selectedOption, onClose, onClickOption, changed)
            }
        }

        /**
         * Shows text inside ClickableCard and fills in defaults for colours, border, shape, font
         * weight, colour filter and click interval. The content lambda draws text with textColor,
         * fontSize, the font weight and the filter.
         */
        @JvmStatic
        fun TextButton(
            modifier: Modifier,
            colors: aa.c_2?,
            text: String,
            backgroundColor: Long,
            borderColor: Long,
            shape: o0_2?,
            textColor: Long,
            height: Float,
            fontSize: Long,
            clickInterval: Long,
            fontWeight: androidx.compose.ui.text.font.t_2?,
            colorFilter: androidx.compose.ui.graphics.n_2?,
            onClick: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as u_2
            composerImpl.X(-2017673900)
            // Only text, backgroundColor and textColor are compared in dirty, and onClick in
            // dirty1. The other pairs get fixed markers: 0x10, 0x16000 and 0x30000000 here, and
            // 0x5b6 in dirty1.
            val dirty = changed or 0x10 or (if (composerImpl.f(text)) 256 else 128) or
                (if (composerImpl.e(backgroundColor)) 2048 else 1024) or 0x16000 or
                (if (composerImpl.e(textColor)) 1048576 else 524288) or 0x30000000
            val dirty1 = (if (composerImpl.h(onClick)) 16384 else 8192) or 0x5b6
            val currentColors: aa.c_2?
            val currentShape: o0_2?
            val currentFontWeight: androidx.compose.ui.text.font.t_2?
            val currentColorFilter: androidx.compose.ui.graphics.n_2?
            var currentBorderColor = borderColor
            var currentClickInterval = clickInterval
            // The body is skipped only when both masks equal their lower-bit patterns (306783378
            // is 0x12492492, 9362 is 0x2492) and z() holds. The passed objects are then kept for
            // the replay.
            if ((0x12492493 and dirty) == 306783378 && (dirty1 and 0x2493) == 9362 && composerImpl.z()) {
                composerImpl.Q()
                currentColors = colors
                currentShape = shape
                currentFontWeight = fontWeight
                currentColorFilter = colorFilter
            } else {
                composerImpl.S()
                val maskedDirty1: Int
                val maskedDirty: Int
                // With bit 0 set and x() false, the caller's values stay. Both branches clear
                // 0x70070 of dirty (the colors and shape pairs) and 0x1c00 of dirty1, so those
                // markers are not forwarded.
                if ((changed and 1) != 0 && !composerImpl.x()) {
                    composerImpl.Q()
                    maskedDirty1 = dirty1 and 0x1c00.inv()
                    currentColors = colors
                    currentShape = shape
                    currentFontWeight = fontWeight
                    currentColorFilter = colorFilter
                    maskedDirty = dirty and 0x70070.inv()
                } else {
                    // In the default branch the arguments passed for colors, borderColor, shape,
                    // fontWeight, colorFilter and clickInterval are replaced. The new values are
                    // the aa.e_2.a local, v_2.g (no border), f_2.b(12f), t_2.h, a filter from the
                    // j colour, and 500L.
                    val appColors = composerImpl.j(aa.e_2.a) as aa.c_2
                    currentColors = appColors
                    currentBorderColor = v_2.g
                    val defaultShape = f_2.b(12f)
                    maskedDirty = dirty and 0x70070.inv()
                    currentFontWeight = androidx.compose.ui.text.font.t_2.h
                    val iconColor = appColors.j
                    // A filter exists only when j is non-null; it wraps j.a with 5, and otherwise
                    // the content gets null.
                    currentColorFilter = if (iconColor != null) {
                        androidx.compose.ui.graphics.n_2(iconColor.a, 5)
                    } else {
                        null
                    }
                    maskedDirty1 = dirty1 and 0x1c00.inv()
                    currentClickInterval = 500L
                    currentShape = defaultShape
                }
                composerImpl.q()
                // backgroundColor's pair (1024 or 2048) shifted right by 6 becomes 16 or 32 on
                // ClickableCard's background slot. onClick's 8192 or 16384 in dirty1 shifted left
                // by 3 becomes 65536 or 131072 on its onClick slot. 0xc06186 and 0x180000 set both
                // bits for modifier, borderColor, height, content and clickInterval, which leaves
                // only shape for ClickableCard to compare.
                ClickableCard(
                    modifier,
                    backgroundColor,
                    currentBorderColor,
                    currentShape,
                    height,
                    onClick,
                    currentClickInterval,
                    t_2.d(
                        1735823679,
                        ba.d_2(text, textColor, fontSize, currentFontWeight, currentColorFilter),
                        composerImpl
                    ),
                    composerImpl,
                    ((maskedDirty shr 6) and 0x70) or 0xc06186 or ((maskedDirty1 shl 3) and 0x70000) or 0x180000
                )
            }
            // The replay receives the resolved values, not the original arguments, for colors,
            // borderColor, shape, clickInterval, fontWeight and colorFilter.
            val recomposeScope = composerImpl.r()
            if (recomposeScope != null) {
                recomposeScope.d = ba.b_2(
                    modifier, currentColors, text, backgroundColor, currentBorderColor, currentShape, textColor,
                    height, fontSize, currentClickInterval, currentFontWeight, currentColorFilter, onClick, changed
                )
            }
        }

        /**
         * Returns the decoder cast to gk.k_2, or throws IllegalStateException naming the decoder's
         * actual class; nothing is converted.
         */
        @JvmStatic
        fun asJsonDecoder(decoder: ek.c_2): gk.k_2 {
            val jsonDecoder = decoder as? gk.k_2
            if (jsonDecoder == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " +
                        decoder::class
                )
            }
            return jsonDecoder
        }

        /**
         * Same as asJsonDecoder for encoders: cast to gk.q_2 or throw with the encoder's class.
         */
        @JvmStatic
        fun asJsonEncoder(encoder: ek.d_2): gk.q_2 {
            val jsonEncoder = encoder as? gk.q_2
            if (jsonEncoder == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " +
                        encoder::class
                )
            }
            return jsonEncoder
        }

        @JvmStatic
        fun toShortPlayModel(data: DramaDetailData, position: Long): ShortPlayModel {
            return ShortPlayModel(data, position)
        }

        /**
         * Adds a whole part and a fractional part, both scaled by o(). The whole part is k() times
         * o() as a Long; the fractional part is h() of the l1_2 in state.d.e times o(), rounded.
         * Example: k() 3, o() 1000, h() 0.25 gives 3000 + 250 = 3250.
         */
        @JvmStatic
        fun currentScrollOffset(state: PagerState): Long {
            val pagesOffset = state.k().toLong() * state.o()
            return ((state.d.e as l1_2).h() * state.o()).roundToLong() + pagesOffset
        }

        /**
         * For each entry, takes the ViewTranslationResponse, extracts a value through u_2.l and,
         * if its text is non-null, finds the semantics entry for the key in manager.e(). It then
         * looks up the i.k action in the node's d and calls its function with c1.h of the text. A
         * null at any step skips only that entry.
         */
        @JvmStatic
        fun applyTranslationResponses(manager: androidx.compose.ui.contentcapture.f_2, responses: LongSparseArray<*>) {
            val size = responses.size()
            for (index in 0 until size) {
                val virtualId = responses.keyAt(index)
                val response = responses.get(virtualId) as ViewTranslationResponse?
                if (response != null) {
                    val value = androidx.compose.foundation.text.selection.u_2.l(response)
                    if (value != null) {
                        val text = value.text
                        if (text != null) {
                            // The Long key is narrowed with toInt before the lookup, so only its
                            // low 32 bits matter.
                            val semanticsInfo =
                                manager.e().b(virtualId.toInt()) as androidx.compose.ui.semantics.q_2?
                            if (semanticsInfo != null) {
                                val node: SemanticsNode? = semanticsInfo.a
                                if (node != null) {
                                    val action = s_2.d(
                                        node.d,
                                        androidx.compose.ui.semantics.i.k
                                    ) as androidx.compose.ui.semantics.a_2?
                                    if (action != null) {
                                        @Suppress("UNCHECKED_CAST")
                                        val setText = action.b as Function1<Any?, Any?>?
                                        if (setText != null) {
                                            // The function's return value is discarded.
                                            setText.invoke(c1.h(text.toString()))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Escapes the bytes the way protobuf text format does
        @JvmStatic
        fun escapeBytes(bytes: androidx.datastore.preferences.protobuf.k_2): String {
            // The builder starts at the byte count, which is the exact output length when nothing
            // needs escaping.
            val builder = StringBuilder(bytes.size())
            var index = 0
            while (index < bytes.size()) {
                val b = bytes.a(index)
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // b is a signed Byte, so values from 128 upwards arrive as negatives and
                        // fail this range test.
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // A byte outside 32..126 becomes a backslash and three octal digits
                            // taken from bits 7-6, 5-3 and 2-0 of its int value. Example: 27 gives
                            // \033 and -1 gives \377, because masking after ushr keeps only those
                            // bits.
                            builder.append('\\')
                            builder.append((((b.toInt() ushr 6) and 3) + 48).toChar())
                            builder.append((((b.toInt() ushr 3) and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
                index++
            }
            return builder.toString()
        }

        /**
         * Hands sql to database.b together with a new n0_2(19) and suspends until that call
         * returns.
         */
        @JvmStatic
        suspend fun execSql(database: androidx.room.q_2, sql: String) {
            database.b(sql, androidx.compose.foundation.text.selection.n0_2(19))
        }

        /**
         * Walks from view upwards through the parents given by a.a_2.K and returns the first
         * i6.f_2 stored under tag 2131362609, the tag setViewTreeOwner writes, so the nearest
         * owner wins. Returns null once a parent is null or not a View.
         */
        @JvmStatic
        fun findViewTreeOwner(view: View): i6.f_2? {
            var current: View? = view
            while (current != null) {
                // as? yields null for a tag of any other type, so that view is passed over and the
                // walk continues.
                val owner = current.getTag(2131362609) as? i6.f_2
                if (owner != null) {
                    return owner
                }
                val parent: ViewParent? = a.a_2.K(current)
                current = if (parent is View) parent else null
            }
            return null
        }

        /**
         * Only the key code is used; it is mapped through g_2.b.
         */
        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            return g_2.b(event.keyCode)
        }

        /**
         * Maps KeyEvent.ACTION_DOWN (0) to 2, ACTION_UP (1) to 1, and any other action to 0.
         */
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            val action = event.action
            if (action != 0) {
                if (action != 1) {
                    return 0
                }
                return 1
            }
            return 2
        }

        /**
         * Exact, case-sensitive match on five method names; lower-case names and all other
         * methods, GET included, return false.
         */
        @JvmStatic
        fun invalidatesCache(method: String): Boolean {
            return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" ||
                method == "MOVE"
        }

        /**
         * t packs two Ints into one Long: Vertical returns the low 32 bits and any other
         * orientation the high 32. Example: t = (1080 shl 32) or 1920 gives 1920 for Vertical and
         * 1080 otherwise.
         */
        @JvmStatic
        fun mainAxisViewportSize(
            layoutInfo: androidx.compose.foundation.lazy.grid.k_2,
            orientation: t1_2
        ): Int {
            return (
                if (orientation == t1_2.Vertical) {
                    (layoutInfo as androidx.compose.foundation.lazy.grid.r_2).t and 0xffffffffL
                } else {
                    (layoutInfo as androidx.compose.foundation.lazy.grid.r_2).t shr 32
                }
                ).toInt()
        }

        /**
         * Every method except exactly GET and HEAD may carry a body, including unknown or
         * lower-case names.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /**
         * True when the last entry of g().k has an a of at least n - 2; with n = 20, an a of 18 or
         * 19 qualifies. An empty k returns false.
         */
        @JvmStatic
        fun isNearEnd(state: e0_2): Boolean {
            val lastItem = state.g().k.lastOrNull() as j_2?
            return lastItem != null &&
                (lastItem as androidx.compose.foundation.lazy.t_2).a >= state.g().n - 2
        }

        /**
         * Combines two chars as first * 128 + second; "AB" at index 0 gives 65 * 128 + 66 = 8386.
         * index + 1 must lie inside s, or the index access throws.
         */
        @JvmStatic
        fun readCharPair(index: Int, s: String): Int {
            return (s[index].code shl 7) + s[index + 1].code
        }

        /**
         * Writes under the tag findViewTreeOwner reads. Storing null makes that search skip this
         * view and move on to the parent.
         */
        @JvmStatic
        fun setViewTreeOwner(view: View, owner: i6.f_2?) {
            view.setTag(2131362609, owner)
        }

        /**
         * From API 30 up, the work goes to j_2.k with the sequence as given. Below 30 the sequence
         * must be non-null or !! throws NullPointerException; the text is then stored through
         * setSurroundingText, trimmed around the selection when needed.
         */
        @JvmStatic
        fun setInitialSurroundingText(info: EditorInfo, sequence: CharSequence?) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                androidx.core.view.j_2.k(info, sequence)
                return
            }
            val text = sequence!!
            if (sdkInt >= 30) {
                androidx.core.view.j_2.k(info, text)
                return
            }
            val initialSelStart = info.initialSelStart
            val initialSelEnd = info.initialSelEnd
            // The initial selection may be reversed; the smaller value becomes selStart and the
            // larger selEnd, so (7, 3) becomes 3..7.
            val selStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
            val selEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
            val length = text.length
            // A negative start or an end past the text stores null text with head and end at 0.
            if (selStart >= 0 && selEnd <= length) {
                // inputType is masked to its low 12 bits, the class plus the variation, before it
                // is compared with 129, 225 and 18; those three store null text.
                val variation = info.inputType and 0xfff
                if (variation != 129 && variation != 225 && variation != 18) {
                    // Text of at most 2048 characters is stored whole with the original selection.
                    if (length <= 2048) {
                        setSurroundingText(info, text, selStart, selEnd)
                        return
                    }
                    // A selection longer than 1024 characters is dropped. The budget of 2048 minus
                    // the kept selection is split so text before the selection gets at most 80
                    // percent, but it takes over space the text after does not use. Example:
                    // length 5000, cursor at 3000: afterLength = min(2000, 2048 - 1638) = 410,
                    // beforeLength = 1638, start 1362, so 2048 characters with the cursor at 1638.
                    val selLength = selEnd - selStart
                    val keptSelLength = if (selLength > 1024) 0 else selLength
                    val textAfterLength = text.length - selEnd
                    val budget = 2048 - keptSelLength
                    var afterLength = Math.min(textAfterLength, budget - Math.min(selStart, (budget * 0.8).toInt()))
                    var beforeLength = Math.min(selStart, budget - afterLength)
                    var start = selStart - beforeLength
                    // A low surrogate at the window start, or a high surrogate at its end, would
                    // split a pair, so that char is left out and the length drops by one.
                    if (Character.isLowSurrogate(text[start])) {
                        start++
                        beforeLength--
                    }
                    if (Character.isHighSurrogate(text[selEnd + afterLength - 1])) {
                        afterLength--
                    }
                    // Selection positions inside the window; when the selection was dropped
                    // keptSelLength is 0, so head and end both equal beforeLength.
                    val newSelEnd = beforeLength + keptSelLength
                    val totalLength = newSelEnd + afterLength
                    setSurroundingText(
                        info,
                        if (keptSelLength != selLength) {
                            TextUtils.concat(
                                text.subSequence(start, start + beforeLength),
                                text.subSequence(selEnd, afterLength + selEnd)
                            )
                        } else {
                            text.subSequence(start, totalLength + start)
                        },
                        beforeLength,
                        newSelEnd
                    )
                    return
                }
                setSurroundingText(info, null, 0, 0)
                return
            }
            setSurroundingText(info, null, 0, 0)
        }

        /**
         * Writes into operations.h at index offset from a base of i minus the b of d[e - 1], so e
         * must be at least 1. Example: i 10, b 3, index 1 writes h[8].
         */
        @JvmStatic
        fun setObject(operations: l0_2, index: Int, value: Any?) {
            operations.h[operations.i - operations.d[operations.e - 1].b + index] = value
        }

        /**
         * Uses the same base as setObject, computed once for both writes; if the two indices are
         * equal, secondValue is the one kept.
         */
        @JvmStatic
        fun setObjects(operations: l0_2, firstIndex: Int, firstValue: Any?, secondIndex: Int, secondValue: Any?) {
            val base = operations.i - operations.d[operations.e - 1].b
            val objects = operations.h
            objects[firstIndex + base] = firstValue
            objects[base + secondIndex] = secondValue
        }

        /**
         * From API 35 up, r2.a_2.b is called as well; at every level the flag is also written to
         * the extras Bundle, which is created first if it is missing.
         */
        @JvmStatic
        fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
            if (Build.VERSION.SDK_INT >= 35) {
                r2.a_2.b(info, enabled)
            }
            if (info.extras == null) {
                info.extras = Bundle()
            }
            info.extras.putBoolean(
                "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED",
                enabled
            )
        }

        /**
         * Writes the text, selection head and selection end under three fixed extras keys,
         * creating the Bundle first if it is missing. setInitialSurroundingText passes a head and
         * end relative to the stored text.
         */
        @JvmStatic
        fun setSurroundingText(info: EditorInfo, sequence: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            if (info.extras == null) {
                info.extras = Bundle()
            }
            // The text is copied into a SpannableStringBuilder so its spans travel with it; null
            // is stored as null.
            val builder = if (sequence != null) SpannableStringBuilder(sequence) else null
            info.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                builder
            )
            info.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                selectionHead
            )
            info.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                selectionEnd
            )
        }

        // Number of bytes the string takes when encoded as UTF-8
        @JvmStatic
        fun utf8Size(s: String): Long {
            val length = s.length
            if (length < 0) {
                val message = com.ss.ttvideoengine.i.m(length, 0, "endIndex < beginIndex: ", " < ")
                throw IllegalArgumentException(message.toString())
            }
            if (length > s.length) {
                val message = androidx.privacysandbox.ads.adservices.java.internal.a_2.v(
                    length,
                    "endIndex > string.length: ",
                    " > "
                ).append(s.length).toString()
                throw IllegalArgumentException(message.toString())
            }
            // Counts each UTF-16 unit: below 0x80 one byte, below 0x800 two, a valid surrogate
            // pair four, a lone surrogate one, anything else three. Example: a, U+20AC and U+1F600
            // count 1 + 3 + 4 = 8.
            var result = 0L
            var index = 0
            while (index < length) {
                val current = s[index]
                if (current < '\u0080') {
                    result += 1L
                } else {
                    val byteCount = if (current < '\u0800') {
                        2
                    } else {
                        if (current >= '\ud800' && current <= '\udfff') {
                            val next = index + 1
                            val low = if (next < length) s[next] else '\u0000'
                            if (current <= '\udbff' && low >= '\udc00' && low <= '\udfff') {
                                result += 4L
                                index += 2
                                continue
                            }
                            // An unpaired surrogate, including a low surrogate seen first, counts
                            // one byte and advances by one.
                            result += 1L
                            index = next
                            continue
                        }
                        3
                    }
                    result += byteCount.toLong()
                }
                index++
            }
            return result
        }

        /**
         * Alpha is divided by 255.0 and printed with three decimals; Locale.US keeps the dot as
         * separator. Example: red 255, green 0, blue 0, alpha 128 gives rgba(255,0,0,0.502).
         */
        @JvmStatic
        fun toCssRgba(color: Int): String {
            val args = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }

        /**
         * Puts the detail fields into a JSONObject under the keys ShortPlay.createFromJSON reads,
         * logs through el.b_2.a, and returns the created ShortPlay.
         */
        @JvmStatic
        fun toShortPlay(data: DramaDetailData): ShortPlay {
            // JSONObject.put with a null object value removes the key, so a null field leaves its
            // key absent.
            val json = JSONObject()
            json.put("title", data.title)
            json.put("desc", data.description)
            json.put("cover_image", data.cover)
            json.put("total", data.dramaCount)
            json.put("shortplay_id", data.id)
            json.put("progress_state", data.progressState)
            json.put("language", data.language)
            val categories = JSONObject()
            val category = data.category
            // Categories become an object keyed by the id's string form, with the name as value. A
            // null list gives an empty object, and a repeated id keeps the last name.
            if (category != null) {
                for (info: CategoryInfo in category) {
                    categories.put(info.id.toString(), info.name)
                }
            }
            json.put("category", categories)
            val logger = el.b_2.a
            logger.v("s_forYou")
            logger.s(com.android.now.shortdrama.data.c_2(data, 15))
            val play = ShortPlay.createFromJSON("", json)
            return play
        }
    }

    /**
     * Returns true for every descriptor.
     */
    override fun A(descriptor: dk.g_2): Boolean {
        return true
    }

    /**
     * Calls T for the element, then the default i inherited from ek.d_2 with the serializer and
     * value.
     */
    override fun <T : Any> B(descriptor: dk.g_2, index: Int, serializer: bk.b_2<T>, value: T?) {
        T(descriptor, index)
        super<ek.d_2>.i(serializer, value)
    }

    override fun C(descriptor: dk.g_2, index: Int, value: String) {
        T(descriptor, index)
        G(value)
    }

    override fun D(value: Int) {
        U(value)
    }

    override fun E(descriptor: fk.h1_2, index: Int, value: Byte) {
        T(descriptor, index)
        g(value)
    }

    /**
     * collectionSize is ignored; the call behaves as c, which returns this.
     */
    override fun F(descriptor: dk.g_2, collectionSize: Int): ek.b_2 {
        return c(descriptor)
    }

    override fun G(value: String) {
        U(value)
    }

    /**
     * Called with descriptor and index before each element value is encoded. It does nothing here,
     * and because it is open a subclass can record element positions.
     */
    open fun T(descriptor: dk.g_2, index: Int) {
    }

    /**
     * Fallback for the primitive value methods, which all forward here. It always throws bk.g_2
     * naming the value's class and this encoder's class, so overriding it lets a subclass handle
     * every primitive in one place.
     */
    open fun U(value: Any) {
        throw bk.g_2(
            "Non-serializable " + value::class + " is not supported by " + this::class + " encoder"
        )
    }

    override fun b(descriptor: dk.g_2) {
    }

    override fun c(descriptor: dk.g_2): ek.b_2 {
        return this
    }

    override fun e(descriptor: fk.h1_2, index: Int, value: Double) {
        T(descriptor, index)
        f(value)
    }

    override fun f(value: Double) {
        U(value)
    }

    override fun g(value: Byte) {
        U(value)
    }

    override fun h(descriptor: dk.g_2, index: Int, value: Boolean) {
        T(descriptor, index)
        u(value)
    }

    override fun j(descriptor: dk.g_2, index: Int, value: Float) {
        T(descriptor, index)
        w(value)
    }

    /**
     * The enum index goes straight to U, not through D, so overriding D does not change enum
     * encoding.
     */
    override fun l(enumDescriptor: dk.g_2, index: Int) {
        U(index)
    }

    /**
     * Returns this, so inline values are written by the same encoder.
     */
    override fun m(descriptor: dk.g_2): ek.d_2 {
        return this
    }

    override fun n(descriptor: fk.h1_2, index: Int, value: Short) {
        T(descriptor, index)
        t(value)
    }

    override fun <T> o(descriptor: dk.g_2, index: Int, serializer: bk.b_2<T>, value: T) {
        T(descriptor, index)
        z(serializer, value)
    }

    override fun p(descriptor: dk.g_2, index: Int, value: Long) {
        T(descriptor, index)
        q(value)
    }

    override fun q(value: Long) {
        U(value)
    }

    override fun r(index: Int, value: Int, descriptor: dk.g_2) {
        T(descriptor, index)
        D(value)
    }

    /**
     * Encoding null always throws here.
     */
    override fun s() {
        throw bk.g_2("'null' is not supported by default")
    }

    override fun t(value: Short) {
        U(value)
    }

    override fun u(value: Boolean) {
        U(value)
    }

    override fun v(descriptor: fk.h1_2, index: Int, value: Char) {
        T(descriptor, index)
        x(value)
    }

    override fun w(value: Float) {
        U(value)
    }

    override fun x(value: Char) {
        U(value)
    }

    /**
     * Calls T for the element, then returns m for the element descriptor from g(index), which in
     * this class is this encoder.
     */
    override fun y(descriptor: fk.h1_2, index: Int): ek.d_2 {
        T(descriptor, index)
        return m(descriptor.g(index))
    }

    /**
     * Hands this encoder to the serializer, which calls back into the methods above.
     */
    override fun <T> z(serializer: bk.b_2<T>, value: T) {
        serializer.serialize(this, value)
    }
}
