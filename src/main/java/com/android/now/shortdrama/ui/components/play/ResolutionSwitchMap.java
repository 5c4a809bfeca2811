/*
 * Builds a table indexed by Resolution ordinal, so a switch can branch on 1 for ExtremelyHigh, 2
 * for SuperHigh and 3 for High, while every other constant stays 0.
 */
package com.android.now.shortdrama.ui.components.play;

import com.ss.ttvideoengine.Resolution;

public abstract class ResolutionSwitchMap {

    public static final int[] $SwitchMap$com$ss$ttvideoengine$Resolution;

    static {
        int[] ordinals = new int[Resolution.values().length];
        // Each entry is guarded separately, so a constant missing at runtime only leaves its slot
        // at 0 and does not fail class initialization.
        try {
            ordinals[Resolution.ExtremelyHigh.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Resolution.SuperHigh.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Resolution.High.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$ttvideoengine$Resolution = ordinals;
    }
}
