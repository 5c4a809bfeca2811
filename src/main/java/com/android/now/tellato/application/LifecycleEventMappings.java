/*
 * Builds a table from Lifecycle.Event ordinal to a small switch key, so a switch can branch on
 * ON_START (1) and ON_STOP (2); every other event stays 0.
 */
package com.android.now.tellato.application;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMappings {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] ordinals = new int[Lifecycle.Event.values().length];
        // Each entry is guarded so that if the event constant is missing at runtime the
        // NoSuchFieldError is swallowed and that slot keeps 0.
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
