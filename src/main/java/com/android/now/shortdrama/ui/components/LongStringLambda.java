/*
 * Replays ComponentsKt.LoadingAnimation with the captured long and text. It passes the changed
 * mask with its lowest bit set and the default mask unchanged.
 */
package com.android.now.shortdrama.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongStringLambda implements Function2 {
    public final long value;
    public final String text;
    public final int changedFlags;
    /**
     * Forwarded as LoadingAnimation's last argument without modification, unlike changedFlags.
     */
    public final int defaultFlags;

    public LongStringLambda(int changedFlags, int defaultFlags, long value, String text) {
        this.value = value;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: changedFlags 2 becomes 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ComponentsKt.LoadingAnimation(value, this.text, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
