/*
 * Compose restart block that replays DramaSections.CategoryGrid with a captured modifier, item
 * list and CategoryGridState. It uses the composer passed in as the first invoke argument.
 */
package com.android.now.shortdrama.ui.components.drama;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import state.CategoryGridState;

public final class DramaGridContent implements Function2 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final Modifier $modifier;
    public final ArrayList $items;
    /**
     * The same CategoryGridState reference goes into every restart, so each replayed CategoryGrid
     * call works on the one grid state object captured at construction.
     */
    public final CategoryGridState $listState;

    public DramaGridContent(Modifier modifier, ArrayList items, CategoryGridState listState, int changed, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$items = items;
        this.$listState = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call with the flags from updateChangedFlags(7), so the
        // variant value does not change the call. The second invoke argument is ignored.
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                DramaSections.CategoryGrid(this.$modifier, this.$items, this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                DramaSections.CategoryGrid(this.$modifier, this.$items, this.$listState, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
