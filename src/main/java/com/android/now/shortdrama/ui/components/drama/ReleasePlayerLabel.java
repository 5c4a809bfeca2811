/*
 * A stateless Function0 whose one shared INSTANCE returns the same constant string on every call.
 */
package com.android.now.shortdrama.ui.components.drama;

import kotlin.jvm.functions.Function0;

public final class ReleasePlayerLabel implements Function0 {
    public static final ReleasePlayerLabel INSTANCE = new ReleasePlayerLabel();

    @Override
    public final Object invoke() {
        return "\u91ca\u653e\u64ad\u653e\u5668";
    }
}
