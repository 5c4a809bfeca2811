/*
 * Compose restart block that replays DramaSections.HorizontalDramaSection with a captured
 * DramaSectionType, an item list, an item click callback, a modifier and a landscape flag. Each
 * time, it passes them on in that order with the composer it receives.
 */
package com.android.now.shortdrama.ui.components.drama;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class DramaPageContent implements Function2 {
    public final DramaSectionType $state;
    public final List $items;
    public final Function1 $onItemClick;
    public final Modifier $modifier;
    public final boolean $isLandscape;

    public DramaPageContent(DramaSectionType state, List items, Function1 onItemClick, Modifier modifier,
            boolean isLandscape, int changed) {
        this.$state = state;
        this.$items = items;
        this.$onItemClick = onItemClick;
        this.$modifier = modifier;
        this.$isLandscape = isLandscape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags come from updateChangedFlags(3079) on every call, and the composer is the
        // first invoke argument cast to Composer. The second argument is ignored.
        DramaSections.HorizontalDramaSection(this.$state, this.$items, this.$onItemClick, this.$modifier, this.$isLandscape, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3079));
        return Unit.INSTANCE;
    }
}
