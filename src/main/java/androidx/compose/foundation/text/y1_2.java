/*
 * Builds the modifier that a text field uses for its cursor. Given the incoming modifier and a
 * composer, it returns either that modifier wrapped with a drawing step or the empty modifier
 * n_2.b. One m_2 instance is remembered for each value of the boolean local h4_2.w. An effect
 * keyed on the text and selection runs x1_2 against that m_2, and the drawing lambda k1_2 reads
 * the same instance, so the effect and the drawing share its state. Every V call must be matched
 * by a p call on each branch.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.platform.e5_2;
import androidx.compose.ui.platform.h4_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import textmodel.PackedRange;
import textmodel.StyledText;

public final class y1_2 implements Function3 {
    public final androidx.compose.ui.graphics.s0_2 b;
    public final i1_2 c;
    public final androidx.compose.ui.text.input.a0_2 d;
    public final androidx.compose.ui.text.input.t_2 f;

    public y1_2(androidx.compose.ui.graphics.s0_2 b, i1_2 c, androidx.compose.ui.text.input.a0_2 d,
            androidx.compose.ui.text.input.t_2 f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.ui.Modifier modifier3 = (androidx.compose.ui.Modifier) receiver;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        androidx.compose.ui.text.input.a0_2 fieldValue = this.d;
        long selection = fieldValue.b;
        androidx.compose.runtime.u_2 composerImpl = (androidx.compose.runtime.u_2) composer;
        composerImpl.V(-84507373);
        boolean hasFocus = (Boolean) composerImpl.j(h4_2.w);
        boolean changed = composerImpl.g(hasFocus);
        Object object = composerImpl.K();
        androidx.compose.runtime.i1_2 companion = androidx.compose.runtime.o_2.a;
        // K returns the value stored in this slot, or the sentinel companion when nothing has been
        // stored yet. So the m_2 is rebuilt only when h4_2.w changes or on the first pass.
        if (changed || object == companion) {
            object = new androidx.compose.foundation.text.input.internal.m_2(hasFocus);
            composerImpl.g0(object);
        }
        androidx.compose.foundation.text.input.internal.m_2 animationState = (androidx.compose.foundation.text.input.internal.m_2) object;
        androidx.compose.ui.graphics.s0_2 brush = this.b;
        int specified = brush.a == 16L ? 0 : 1;
        i1_2 selectionState;
        androidx.compose.ui.Modifier modifier;
        // All four checks must hold: the e5_2 local's value, c.b(), a collapsed selection and
        // brush.a other than 16L. selectionState is assigned inside this chain, so it is set only
        // on this branch.
        if ((Boolean) ((e5_2) composerImpl.j(h4_2.t)).a.getValue() && (selectionState = this.c).b()
                && PackedRange.isCollapsed(selection) && specified != 0) {
            composerImpl.V(-707487962);
            StyledText it = fieldValue.a;
            PackedRange range = new PackedRange(selection);
            boolean changed2 = composerImpl.h(animationState);
            Object object2 = composerImpl.K();
            if (changed2 || object2 == companion) {
                object2 = new x1_2(animationState, null);
                composerImpl.g0(object2);
            }
            androidx.compose.runtime.n0_2.f(it, range, (Function2) object2, composerImpl);
            // Bitwise | is used rather than ||, so every h and f check runs on each composition;
            // any one changed key rebuilds the drawing lambda.
            boolean changed3 = composerImpl.h(animationState) | composerImpl.h(this.f) | composerImpl.f(fieldValue)
                    | composerImpl.h(selectionState) | composerImpl.f(brush);
            Object object3 = composerImpl.K();
            if (changed3 || object3 == companion) {
                androidx.compose.foundation.gestures.k1_2 drawCursor = new androidx.compose.foundation.gestures.k1_2(
                        animationState, this.f, fieldValue, selectionState, brush, 1);
                composerImpl.g0(drawCursor);
                object3 = drawCursor;
            }
            modifier = androidx.compose.ui.draw.h.f(modifier3, (Function1) object3);
            composerImpl.p(false);
        } else {
            composerImpl.V(-705473241);
            composerImpl.p(false);
            // When any check fails, the empty modifier n_2.b is returned in place of the receiver,
            // so no cursor is drawn.
            modifier = androidx.compose.ui.n_2.b;
        }
        composerImpl.p(false);
        return modifier;
    }
}
