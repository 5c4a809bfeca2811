/*
 * Calls e1_2.d again with the same fourteen arguments the instance was built with, so the call can
 * be repeated with whatever composer invoke receives. The captured q and r carry the changed and
 * default flags through to that call; nothing is stored between invocations apart from the
 * constructor's fields.
 */
package androidx.compose.foundation.text;

import app.dispatch.CallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layoutspec.ContentPadding;

import app.functions.DramaUiState;

public final class z_2 implements Function2 {
    public final androidx.compose.ui.text.input.a0_2 b;
    public final Function1 c;
    public final androidx.compose.ui.Modifier d;
    public final DramaUiState f;
    public final CallbackAdapter g;
    public final Function1 h;
    public final androidx.compose.ui.graphics.s0_2 i;
    public final boolean j;
    public final int k;
    public final int l;
    public final androidx.compose.ui.text.input.n_2 m;
    public final g1_2 n;
    public final boolean o;
    public final ContentPadding p;
    public final int q;
    public final int r;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set in q before it goes to b_2.u; for example, q = 6 goes in as 7.
        int changedFlags = androidx.compose.runtime.b_2.u(this.q | 1);
        // r is passed to b_2.u as it stands, without bit 0 added.
        int defaultsChangedFlags = androidx.compose.runtime.b_2.u(this.r);
        e1_2.d(this.b, this.c, this.d, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n,
                this.o, this.p, composer, changedFlags, defaultsChangedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Stores every argument unchanged; q and r are read only in invoke, to derive the flags.
     */
    public z_2(androidx.compose.ui.text.input.a0_2 b, Function1 c, androidx.compose.ui.Modifier d, DramaUiState f,
            CallbackAdapter g, Function1 h, androidx.compose.ui.graphics.s0_2 i, boolean j, int k, int l,
            androidx.compose.ui.text.input.n_2 m, g1_2 n, boolean o, ContentPadding p, int q, int r) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
