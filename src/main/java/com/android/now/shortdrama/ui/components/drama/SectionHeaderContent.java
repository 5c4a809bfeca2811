/*
 * Compose restart block with two shapes, chosen by the constructor used. The first constructor
 * fixes variant 0 and replays DramaSections.DramaListSection with an e0_2 lazy state, a list, a
 * Long and two strings. The second fixes variant 1 and passes a flag, three strings and two
 * Function0 values to a_2.b. The three Object fields are shared between the shapes, so their names
 * describe only variant 0.
 */
package com.android.now.shortdrama.ui.components.drama;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionHeaderContent implements Function2 {
    // Selects which lambda body this instance runs; the Object fields hold different types per variant.
    public final int variant;
    public final Object $lazyState;
    public final Object $items;
    public final String $title;
    public final boolean $isVisible;
    public final Object $onClick;
    public final String $subtitle;
    public final int $$changed;

    public SectionHeaderContent(androidx.compose.foundation.lazy.e0_2 lazyState, List items, String title,
            boolean isVisible, Long onClick, String subtitle, int $$changed) {
        this.variant = 0;
        this.$lazyState = lazyState;
        this.$items = items;
        this.$title = title;
        this.$isVisible = isVisible;
        this.$onClick = onClick;
        this.$subtitle = subtitle;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    // Each constructor fixes its own variant, so these casts always match the
                    // types the first constructor stored: e0_2, List and Long.
                    androidx.compose.foundation.lazy.e0_2 lazyState = (androidx.compose.foundation.lazy.e0_2) this.$lazyState;
                    List list = (List) this.$items;
                    Long l = (Long) this.$onClick;
                    Composer composer = (Composer) obj;
                    DramaSections.DramaListSection(lazyState, list, this.$title, this.$isVisible, l, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In variant 1, $lazyState holds a String, and $items and $onClick hold
                    // Function0 values, exactly as the second constructor stores them.
                    String str3 = (String) this.$lazyState;
                    Function0 function0 = (Function0) this.$items;
                    Function0 function02 = (Function0) this.$onClick;
                    Composer composer2 = (Composer) obj;
                    // Both branches set the lowest bit of $$changed before updateChangedFlags and
                    // ignore the second invoke argument.
                    androidx.constraintlayout.compose.a_2.b(this.$isVisible, this.$title, this.$subtitle, str3, function0, function02, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    public SectionHeaderContent(boolean isVisible, String title, String subtitle, String lazyState, Function0 items,
            Function0 onClick, int $$changed) {
        this.variant = 1;
        this.$isVisible = isVisible;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$lazyState = lazyState;
        this.$items = items;
        this.$onClick = onClick;
        this.$$changed = $$changed;
    }
}
