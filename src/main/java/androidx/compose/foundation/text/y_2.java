/*
 * Runs one of two composables with the captured boolean c and object d. Body 0 calls e1_2.g with d
 * cast to n1_2, and body 1 calls DramaCarouselComposables.selectionDot with d cast to Modifier.
 * Field b is fixed by whichever constructor built the instance and picks the matching body, so the
 * cast of d holds only for that constructor's type.
 */
package androidx.compose.foundation.text;

import com.android.now.tellato.ui.components.drama.DramaCarouselComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class y_2 implements Function2 {
    public final int b;
    public final Object d;
    public final boolean c;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.b) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                e1_2.g((androidx.compose.foundation.text.selection.n1_2) this.d, this.c, composer,
                        androidx.compose.runtime.b_2.u(1));
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                DramaCarouselComposables.selectionDot(this.c, (androidx.compose.ui.Modifier) this.d, composer2,
                        androidx.compose.runtime.b_2.u(1));
                return Unit.INSTANCE;
            }
        }
    }

    // the kind argument is ignored; this constructor always selects body 0
    public y_2(androidx.compose.foundation.text.selection.n1_2 d, boolean c, int kind) {
        this.b = 0;
        this.d = d;
        this.c = c;
    }

    // the kind argument is ignored; this constructor always selects body 1
    public y_2(boolean c, androidx.compose.ui.Modifier d, int kind) {
        this.b = 1;
        this.c = c;
        this.d = d;
    }
}
