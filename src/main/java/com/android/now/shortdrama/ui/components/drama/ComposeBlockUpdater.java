/*
 * Compose restart block that calls DramaSections.RankBadge again with the captured $$default value
 * and changed flags each time the composer invokes it.
 */
package com.android.now.shortdrama.ui.components.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeBlockUpdater implements Function2 {
    public final int $$default;
    public final int $$changed;

    public ComposeBlockUpdater(int $$default, int $$changed) {
        this.$$default = $$default;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lowest bit of $$changed is set before updateChangedFlags, and $$default goes first
        // as an ordinary argument. The second invoke argument is never read.
        DramaSections.RankBadge(this.$$default, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Composer) obj);
        return Unit.INSTANCE;
    }
}
