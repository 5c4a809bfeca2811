/*
 * Lists the home screen dialog kinds with fixed integer priorities: star 3, recommend 2, welcome
 * coin 1.
 */
package com.android.now.tellato.ui.screens.main.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeDialogType {
    STAR(3),
    RECOMMEND(2),
    WELCOME_COIN(1);

    /**
     * Built once from values(), so the entries follow declaration order: STAR, RECOMMEND,
     * WELCOME_COIN.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int priority;

    HomeDialogType(int i) {
        this.priority = i;
    }

    public static EnumEntries<HomeDialogType> getEntries() {
        return $ENTRIES;
    }

    public final int getPriority() {
        return this.priority;
    }
}
