/*
 * Stores a modifier, a DramaItemState, an o0_2 value, flags and an index, so that a later invoke
 * with a Composer can rerun DramaSections.TagBadge with the same inputs.
 */
package com.android.now.shortdrama.ui.components.drama;

import androidx.compose.runtime.Composer;

import n9.DramaItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DramaItemContent implements Function2 {

    /**
     * Selects a branch in invoke, but both branches make the identical TagBadge call, so every
     * mode value gives the same result.
     */
    public final int mode;
    public final androidx.compose.ui.Modifier modifier;
    public final DramaItemState itemState;
    public final androidx.compose.ui.graphics.o0_2 brush;
    public final int changedFlags;
    public final int index;

    public DramaItemContent(androidx.compose.ui.Modifier modifier, DramaItemState itemState, androidx.compose.ui.graphics.o0_2 brush, int changedFlags, int index, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.itemState = itemState;
        this.brush = brush;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast and the Integer check on the second argument throw if the caller
        // passes other types or null. The Integer itself is not read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.mode) {
            case 0:
                DramaItemState dramaItemState = this.itemState;
                // changedFlags | 1 sets the lowest bit before b_2.u, so 4 becomes 5 and 5 stays 5.
                int iUpdateChangedFlags = androidx.compose.runtime.b_2.u(this.changedFlags | 1);
                DramaSections.TagBadge(this.modifier, dramaItemState, this.brush, composer, iUpdateChangedFlags, this.index);
                return Unit.INSTANCE;
            default:
                DramaItemState dramaItemState2 = this.itemState;
                int iUpdateChangedFlags2 = androidx.compose.runtime.b_2.u(this.changedFlags | 1);
                DramaSections.TagBadge(this.modifier, dramaItemState2, this.brush, composer, iUpdateChangedFlags2, this.index);
                return Unit.INSTANCE;
        }
    }
}
