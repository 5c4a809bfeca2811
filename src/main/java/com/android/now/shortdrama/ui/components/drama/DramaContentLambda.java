/*
 * Defers one of two section composables. invoke passes the stored label, DramaUiState and index
 * with a Composer to SectionTitle when mode is 0, and to SectionLabel for any other mode.
 */
package com.android.now.shortdrama.ui.components.drama;

import androidx.compose.runtime.Composer;

import app.functions.DramaUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DramaContentLambda implements Function2 {

    public final int mode;
    public final String label;
    public final DramaUiState content;
    public final int index;

    public DramaContentLambda(String label, DramaUiState content, int flags, int index, int mode) {
        this.mode = mode;
        this.label = label;
        this.content = content;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only mode 0 picks SectionTitle, and every other value, negative ones included, falls to
        // the default branch. Both branches pass b_2.u(1) as the flags argument, not a value from
        // the fields.
        switch (this.mode) {
            case 0: {
                int iUpdateChangedFlags = androidx.compose.runtime.b_2.u(1);
                DramaSections.SectionTitle(this.label, this.content, composer, iUpdateChangedFlags, this.index);
                return Unit.INSTANCE;
            }
            default: {
                int iUpdateChangedFlags = androidx.compose.runtime.b_2.u(1);
                DramaSections.SectionLabel(this.label, this.content, composer, iUpdateChangedFlags, this.index);
                return Unit.INSTANCE;
            }
        }
    }
}
