/*
 * Compose restart block that replays a DramaCarouselComposables.dramaCarousel call with captured
 * carousel inputs: an active flag, the item list, a click callback, a modifier, an interval and an
 * auto-scroll flag. Both variant values make the identical call. The changed flags passed on come
 * from a fixed constant every time, not from any captured value, and only the first invoke
 * argument, the composer, is used.
 */
package com.android.now.shortdrama.ui.components.drama;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class DramaListContent implements Function2 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final boolean $isActive;
    public final ArrayList $items;
    public final Function1 $onClick;
    public final Modifier $modifier;
    /**
     * $intervalMillis is a long that reaches dramaCarousel untouched; nothing here checks its
     * range or treats zero as a special case.
     */
    public final long $intervalMillis;
    public final boolean $autoScroll;

    public DramaListContent(boolean isActive, ArrayList items, Function1 onClick, Modifier modifier,
            long intervalMillis, boolean autoScroll, int changed, int variant) {
        this.variant = variant;
        this.$isActive = isActive;
        this.$items = items;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$intervalMillis = intervalMillis;
        this.$autoScroll = autoScroll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // updateChangedFlags(3073) is recomputed on every invocation, so each restart
                    // passes the same flags no matter what changed since the first call.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                    DramaCarouselComposables.dramaCarousel(this.$isActive, this.$items, this.$onClick, this.$modifier, this.$intervalMillis, this.$autoScroll, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    int changed2 = RecomposeScopeImplKt.updateChangedFlags(3073);
                    DramaCarouselComposables.dramaCarousel(this.$isActive, this.$items, this.$onClick, this.$modifier, this.$intervalMillis, this.$autoScroll, composer2, changed2);
                    return Unit.INSTANCE;
                }
        }
    }
}
