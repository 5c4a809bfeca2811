/*
 * Replays a TabItem call. The constructor captures the text, both painters, the selection state,
 * index, selection callback and the caller's changed mask. invoke forwards them in that same order
 * with the current Composer.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PainterContentLambda implements Function2 {
    public final String text;
    public final androidx.compose.ui.graphics.painter.d_2 painter;
    public final androidx.compose.ui.graphics.painter.d_2 selectedPainter;
    public final boolean selected;
    public final int index;
    public final Function1 onSelect;
    /**
     * The caller's mask. invoke sets its lowest bit before passing it on.
     */
    public final int changedFlags;

    public PainterContentLambda(String text, androidx.compose.ui.graphics.painter.d_2 painter, androidx.compose.ui.graphics.painter.d_2 selectedPainter,
            boolean selected, int index, Function1 onSelect, int changedFlags) {
        this.text = text;
        this.painter = painter;
        this.selectedPainter = selectedPainter;
        this.selected = selected;
        this.index = index;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: changedFlags 6 becomes 7. A mask that already has the lowest bit set, such as
        // 7, is unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ComponentsKt.TabItem(text, this.painter, selectedPainter, selected, index, onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
