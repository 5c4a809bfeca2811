/*
 * Builds a log text on demand: invoke returns a String holding the number of items and the
 * showDescription flag. Kind 0 and any other kind give two different wordings. Nothing is logged
 * here; the caller decides what to do with the text.
 */
package com.android.now.shortdrama.ui.screens.main.home;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DramaLogMessage implements Function0 {
    public final int kind;
    public final List items;
    public final boolean showDescription;

    public DramaLogMessage(int i, List list, boolean z) {
        this.kind = i;
        this.items = list;
        this.showDescription = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // items.size() is read when invoke runs, so the count reflects the list at that
                // moment. A null list throws NullPointerException.
                return "====== \u6f2b\u5267\u8d44\u6e90\u6570\u91cf: " + this.items.size() + " , \u6f2b\u5267\u5c55\u793a\u5f00\u5173:: " + this.showDescription + " ====== ";
            default:
                return "\u5f00\u59cb\u76d1\u542c\u641c\u7d22\u7ed3\u679c\u66dd\u5149: \u6570\u636e\u5927\u5c0f=" + this.items.size() + ", showDescription=" + this.showDescription;
        }
    }
}
