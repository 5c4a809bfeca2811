/*
 * Builds the log text for a click on the collect view from a ControlStatus, when invoked.
 */
package com.android.now.shortdrama.ui.components.play;

import com.bytedance.sdk.shortplay.api.PSSDK;

import kotlin.jvm.functions.Function0;

public final class CollectClickLog implements Function0 {

    public final int mode;
    public final PSSDK.ControlStatus newStatus;

    public CollectClickLog(PSSDK.ControlStatus newStatus, int mode) {
        this.mode = mode;
        this.newStatus = newStatus;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches return the same text, so mode has no effect. A null status prints as null,
        // giving "newStatus = null ".
        switch (this.mode) {
            case 0:
                return "CustomCollectView onClicked  newStatus = " + this.newStatus + " ";
            default:
                return "CustomCollectView onClicked  newStatus = " + this.newStatus + " ";
        }
    }
}
