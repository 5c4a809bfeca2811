/*
 * Draws the email settings row inside a constraint layout scope. It takes three references from
 * the scope, attaches a constraint block to each child, and emits a text field for the email, a
 * divider and a clickable sign-in label. Each constraint block and callback is kept in a composer
 * slot and rebuilt only when an input it captured reports a change. Edits reach
 * EmailFieldCallback, which writes emailDelegate and selectionDelegate and calls updateEmail; the
 * next pass reads both delegates back to build the field value.
 */
package com.android.now.feedback.settings

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.text.selection.o0_2
import androidx.compose.material3.n2_2
import androidx.compose.material3.r3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.s0_2
import androidx.compose.ui.text.input.a0_2

import com.google.android.gms.auth.api.signin.GoogleSignInClient

import gestures.ClickModifiers
import kotlin.jvm.internal.Lambda
import lambdas.LambdaFactory
import resources.ResourceLookup
import rowlayout.RowPolicies
import rowlayout.RowSpacings
import text.SelectionRange
import text.TextAppearance
import theme.AppColors

/** Content of the email settings row: the email field, a divider and the sign-in label. */
class EmailFieldContent(
    private val contentTracker:      MutableState<Any?>,
    private val scope:               androidx.constraintlayout.compose.m_2,
    private val onHelpersChanged:    () -> Unit,
    private val colorScheme:         AppColors,
    private val updateEmail:         (String) -> Unit,
    private val googleSignInClient:  GoogleSignInClient,
    private val signInLauncher:      androidx.activity.compose.q_2,
    private val emailDelegate:       MutableState<Any?>,
    private val selectionDelegate:   MutableState<Any?>,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // The body is skipped, with only Q() called, when the low two bits of p2 equal 2 and z()
        // returns true. For example, p2 = 6 gives 6 and 3 = 2, while p2 = 3 gives 3 and always
        // runs the body.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.u_2).z()) {
            (composer as androidx.compose.runtime.u_2).Q()
        } else {
            // contentTracker is written before any child is built, on every pass that runs the
            // body.
            contentTracker.setValue(Unit)
            val scope = this.scope
            // This value is sampled before the children are built and compared with scope.b at the
            // end of the body.
            val topBarrier = scope.b

            scope.e()

            val composerImpl = composer as androidx.compose.runtime.u_2
            composerImpl.V(-1520815034)
            // The three references come from separate ref.c() calls, so each name is bound by call
            // order.
            val ref = scope.d().c as androidx.constraintlayout.compose.m_2
            val ref_topText = ref.c()
            val const_signIn = ref.c()
            val const_divider = ref.c()
            val startPadding = 16f
            val modifierRoot = androidx.compose.ui.n_2.b
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifierRoot, startPadding, 0.0f, 0.0f, 0.0f, 14)

            // Remembered lambdas are recreated only when their inputs change.
            composerImpl.V(-1573076218)
            // A new ConstraintBlock is built only when f reports a change for const_signIn or K()
            // returns the o_2.a marker; otherwise the value K() returned is reused.
            val emailRefChanged = composerImpl.f(const_signIn)
            var emailConstraints = composerImpl.K()
            val empty = androidx.compose.runtime.o_2.a
            if (emailRefChanged || emailConstraints == empty) {
                emailConstraints = ConstraintBlock(const_signIn, 0)
                composerImpl.g0(emailConstraints)
            }
            composerImpl.p(false)
            val emailModifier = androidx.compose.foundation.layout.c_2.b(
                androidx.constraintlayout.compose.m_2.b(
                    paddedModifier,
                    ref_topText,
                    emailConstraints as (androidx.constraintlayout.compose.e_2) -> Unit
                ),
                1.0f
            )
            val fontSize = com.bumptech.glide.c_2.y(15)
            val textColor = colorScheme.mainText
            val textStyle = TextAppearance(textColor, fontSize, null, null, 0L, 0, 0L, 16777212)
            // The field value is rebuilt on each pass from the delegates, so emailDelegate must
            // hold a String and selectionDelegate a SelectionRange, or the casts throw.
            val fieldValue = a0_2(
                emailDelegate.getValue() as String,
                (selectionDelegate.getValue() as SelectionRange).packed,
                4
            )
            val cursorBrush = s0_2(colorScheme.primary)

            composerImpl.V(-1573058099)
            val updateChanged = composerImpl.f(updateEmail)
            var onValueChange = composerImpl.K()
            if (updateChanged || onValueChange == empty) {
                // The argument order matches EmailFieldCallback's first, second and third casts;
                // swapping any two makes those casts fail on the first edit.
                onValueChange = EmailFieldCallback(updateEmail, emailDelegate, selectionDelegate, 0)
                composerImpl.g0(onValueChange)
            }
            composerImpl.p(false)
            androidx.compose.foundation.text.n_2.a(
                fieldValue, onValueChange as (a0_2) -> Unit, emailModifier, false, textStyle, null, null, true, 0, 0,
                null, null, cursorBrush,
                LambdaFactory.create(1648666905, o0_2(1, colorScheme, emailDelegate), composerImpl),
                composerImpl, 100663296
            )

            val dividerColor = colorScheme.divider
            val dividerModifier = androidx.compose.foundation.layout.a_2.l(modifierRoot, 0.0f, 10f, 1)
            composerImpl.V(-1573033250)
            // The or operator runs both f calls on every pass, unlike ||, so each reference is
            // checked even when the first has already changed.
            val dividerRefsChanged = composerImpl.f(const_signIn) or composerImpl.f(ref_topText)
            var dividerConstraints = composerImpl.K()
            if (dividerRefsChanged || dividerConstraints == empty) {
                // Variant 0 places the divider between ref_topText's end and const_signIn's start,
                // 1dp wide, with its top and bottom tied to const_signIn.
                dividerConstraints = RelativeConstraintBlock(const_signIn, ref_topText, 0)
                composerImpl.g0(dividerConstraints)
            }
            composerImpl.p(false)
            n2_2.h(
                androidx.constraintlayout.compose.m_2.b(
                    dividerModifier,
                    const_divider,
                    dividerConstraints as (androidx.constraintlayout.compose.e_2) -> Unit
                ),
                0.0f, dividerColor, composerImpl, 0
            )

            composerImpl.V(-1573021039)
            var labelConstraints = composerImpl.K()
            // WrapConstraintBlock captures nothing, so only the empty marker decides whether it is
            // stored.
            if (labelConstraints == empty) {
                labelConstraints = WrapConstraintBlock
                composerImpl.g0(labelConstraints)
            }
            composerImpl.p(false)
            val labelModifier = androidx.constraintlayout.compose.m_2.b(
                modifierRoot,
                const_signIn,
                labelConstraints as (androidx.constraintlayout.compose.e_2) -> Unit
            )

            composerImpl.V(-1573011917)
            val signInChanged = composerImpl.h(googleSignInClient) or composerImpl.h(signInLauncher)
            var onSignInClick = composerImpl.K()
            if (signInChanged || onSignInClick == empty) {
                // The click action captures the sign-in client and launcher, so it is rebuilt when
                // h reports a change for either.
                onSignInClick = SignInAction(0, googleSignInClient, signInLauncher)
                composerImpl.g0(onSignInClick)
            }
            composerImpl.p(false)
            val clickableModifier = ClickModifiers.withClick(labelModifier, null, false, onSignInClick as () -> Unit, 7)

            // Row node holding the sign-in label.
            val rowPolicy = RowPolicies.create(RowSpacings.standard, androidx.compose.ui.c_2.j, composerImpl, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, clickableModifier)
            val nodeFactory = androidx.compose.ui.node.q_2.b
            composerImpl.Z()
            // When S is true, the node is created from nodeFactory through k; otherwise j0() runs
            // instead.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.j0()
            }
            androidx.compose.runtime.b_2.p(composerImpl, rowPolicy, androidx.compose.ui.node.q_2.f)
            androidx.compose.runtime.b_2.p(composerImpl, localMap, androidx.compose.ui.node.q_2.e)
            val setKeyHash = androidx.compose.ui.node.q_2.g
            // The key hash is written only when S is true or the slot read by K() differs from
            // compositeKeyHash.
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.p(composerImpl, materialized, androidx.compose.ui.node.q_2.d)

            // The label text comes from a string resource, and its start padding reuses the same
            // 16f as the email field.
            val label = ResourceLookup.string(composerImpl, 2131951873)
            val labelSize = com.bumptech.glide.c_2.y(13)
            val labelWeight = androidx.compose.ui.text.font.t_2.h
            val labelColor = colorScheme.primary
            r3_2.b(
                label,
                androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.layout.a_2.k(modifierRoot, startPadding, 14),
                    Float.NaN, 90f
                ).e(VerticalAlignElement()),
                labelColor, labelSize, labelWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                1597440, 0, 262056
            )
            composerImpl.p(true)
            // Each V(...) group in this method closes with p(false); this one matches
            // V(-1520815034), and the p(true) above closes the node opened by Z().
            composerImpl.p(false)

            // If scope.b changed since the sample, onHelpersChanged is passed to n0_2.h; if it is
            // unchanged, the call is skipped.
            if (scope.b != topBarrier) {
                androidx.compose.runtime.n0_2.h(onHelpersChanged, composerImpl)
            }
        }
        return Unit
    }
}
