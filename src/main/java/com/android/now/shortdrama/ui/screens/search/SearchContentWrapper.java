/*
 * Function2 that re-invokes a search composable on recomposition: kind 0 calls SearchScreenLayout
 * and any other kind calls SearchScreenOverlay, each with the stored view model, content lambda
 * and the given Composer.
 */
package com.android.now.shortdrama.ui.screens.search;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition entry that re-invokes a search composable with updated changed flags. */
public final class SearchContentWrapper implements Function2 {
    public final int kind;
    public final SearchViewModel state;
    public final Function1 content;
    /**
     * Changed flags captured from the first call; these stored flags, not the incoming int, are
     * what reach the composable.
     */
    public final int flags;

    public SearchContentWrapper(SearchViewModel state, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Bit 1 is forced on before b_2.u, so stored flags of 0 arrive as u(1) and flags
                // of 6 as u(7).
                SearchScreenKt.SearchScreenLayout(this.state, this.content, composer, androidx.compose.runtime.b_2.u(this.flags | 1));
                return Unit.INSTANCE;
            default:
                SearchScreenKt.SearchScreenOverlay(this.state, this.content, composer, androidx.compose.runtime.b_2.u(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
