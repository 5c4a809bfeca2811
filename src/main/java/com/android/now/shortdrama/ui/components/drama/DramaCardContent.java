/*
 * Holds every argument for one CoverImage call so the call can be repeated later. invoke takes a
 * Composer and an Integer and passes the stored fields to DramaSections.CoverImage in constructor
 * order, with the flags first run through b_2.u.
 */
package com.android.now.shortdrama.ui.components.drama;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DramaCardContent implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final int colorIndex;
    public final String badge;
    public final String description;
    public final androidx.compose.ui.graphics.o0_2 background;
    public final int flags;
    public final int index;

    public DramaCardContent(androidx.compose.ui.Modifier modifier, String title, String subtitle, String label, int colorIndex, String badge, String description, androidx.compose.ui.graphics.o0_2 background, int flags, int index) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.colorIndex = colorIndex;
        this.badge = badge;
        this.description = description;
        this.background = background;
        this.flags = flags;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // getClass call throws. The Integer's value is not otherwise read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is always set before b_2.u runs, so stored flags of 6 become 7 and flags
        // of 7 stay 7.
        int iUpdateChangedFlags = androidx.compose.runtime.b_2.u(this.flags | 1);
        DramaSections.CoverImage(this.modifier, this.title, this.subtitle, this.label, this.colorIndex, this.badge, this.description, this.background, composer, iUpdateChangedFlags, this.index);
        return Unit.INSTANCE;
    }
}
