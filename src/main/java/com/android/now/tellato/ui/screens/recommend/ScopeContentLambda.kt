/*
 * Emits the header of a constraint-laid-out sheet: a title text and a 40-size clickable box
 * holding a 24-size close icon. Both elements take references from the scope's inner m_2, and each
 * element's ConstraintBlock is built from the other element's reference. The scope's b value is
 * read before and after the content, and onHelpersChanged is handed to n0_2.h only when b differs.
 */
package com.android.now.tellato.ui.screens.recommend

import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.u_2
import androidx.compose.ui.n_2
import androidx.constraintlayout.compose.m_2
import boxes.BoxPolicies
import com.android.now.feedback.settings.ConstraintBlock
import modifiers.ClickModifiers
import painters.PainterResolver
import strings.StringResolver

class ScopeContentLambda(
    private val contentTracker: MutableState<Unit>,
    private val scope: m_2,
    private val onHelpersChanged: () -> Unit,
    private val onClose: () -> Unit
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(c0: Composer, c1: Int) {
        val composer = c0 as u_2
        val changed = c1

        // When the low two bits of the changed flags equal 2 and composer.z() is true, only
        // composer.Q() runs and nothing is emitted.
        if ((changed and 3) == 2 && composer.z()) {
            composer.Q()
        } else {
            contentTracker.value = Unit
            // This snapshot of scope.b is taken before scope.e() runs and is compared at the end.
            val helpersHash = scope.b
            scope.e()
            composer.V(64407666)
            val scope_ptr = scope.d().c as m_2
            // Two separate c() calls yield the reference the title is placed with (p1) and the one
            // the close box is placed with (p2).
            val p1 = scope_ptr.c()
            val p2 = scope_ptr.c()
            val factory = androidx.compose.runtime.o_2.a

            // title
            val changedState = composer.f(p2)
            var constraintMod = composer.K()
            // Reuses the slot value from composer.K() unless p2 changed or the slot still holds
            // the o_2.a sentinel; a new block is stored back with g0 so later passes find it.
            if (changedState || constraintMod === factory) {
                constraintMod = ConstraintBlock(p2, 4)
                composer.g0(constraintMod)
            }
            val textMod = m_2.b(n_2.b, p1, constraintMod as (Any?) -> Unit)
            val title = StringResolver.resolve(composer, 2131952171)
            val titleStyle = (composer.j(t3_2.a) as s3_2).f
            r3_2.b(
                title,
                textMod,
                androidx.compose.ui.graphics.v_2.d,
                0L,
                androidx.compose.ui.text.font.t_2.j,
                0L,
                null,
                0L,
                2,
                false,
                1,
                0,
                titleStyle,
                composer,
                1573248,
                24960,
                110520
            )

            // close button
            val changedClose = composer.f(p1)
            var closeConstraint = composer.K()
            // This uses the same remember pattern as the title, keyed on p1, so the close box's
            // block follows the title's reference.
            if (changedClose || closeConstraint === factory) {
                closeConstraint = ConstraintBlock(p1, 5)
                composer.g0(closeConstraint)
            }
            val sizedMod = androidx.compose.foundation.layout.c_2.g(
                m_2.b(n_2.b, p2, closeConstraint as (Any?) -> Unit),
                40f
            )
            val changedOnClose = composer.f(onClose)
            var closeClick = composer.K()
            // The click lambda is rebuilt only when the onClose instance changes, so a stable
            // onClose keeps the same lambda across passes.
            if (changedOnClose || closeClick === factory) {
                closeClick = RecommendActionFunction(onClose, 0)
                composer.g0(closeClick)
            }
            val closeMod = ClickModifiers.clickable(5, sizedMod, closeClick as () -> Unit, false)

            // box node around the close icon
            val boxPolicy = BoxPolicies.measurePolicy(androidx.compose.ui.c_2.e, false)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = androidx.compose.ui.a_2.c(composer, closeMod)
            val nodeFactory = androidx.compose.ui.node.q_2.b
            // Starts a layout node: composer.S selects between creating it from nodeFactory and
            // reusing the existing node through j0().
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            androidx.compose.runtime.b_2.p(composer, boxPolicy, androidx.compose.ui.node.q_2.f)
            androidx.compose.runtime.b_2.p(composer, localMap, androidx.compose.ui.node.q_2.e)
            val setHash = androidx.compose.ui.node.q_2.g
            // The hash is written only when the node is new or the stored value differs from it.
            if (composer.S || composer.K() != hashCode) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(hashCode, composer, hashCode, setHash)
            }
            androidx.compose.runtime.b_2.p(composer, materialized, androidx.compose.ui.node.q_2.d)
            androidx.compose.foundation.y_2.b(
                PainterResolver.resolve(2131231139, 0, composer),
                null,
                androidx.compose.foundation.layout.c_2.g(n_2.b, 24f),
                null,
                null,
                0.0f,
                null,
                composer,
                432,
                120
            )
            // Closes the node opened above, then the group started with V(64407666); these two
            // calls must stay paired with those openings.
            composer.p(true)
            composer.p(false)

            // When b differs from the snapshot, onHelpersChanged is passed to n0_2.h; otherwise
            // nothing further happens.
            if (scope.b != helpersHash) {
                androidx.compose.runtime.n0_2.h(onHelpersChanged, composer)
            }
        }
    }
}
