/*
 * Produces lazy log text for window events. Kind 0 marks a show and kind 1 a block. Any other kind
 * states that the window's key is missing from the window config map and prints the map from
 * WindowController.
 */
package com.android.now.windowcontrol;

import app.keys.WindowType;
import app.keys.WindowTypeKey;

import kotlin.jvm.functions.Function0;

public final class WindowEventLogMessage implements Function0 {
    public final int kind;
    public final WindowType windowType;

    public WindowEventLogMessage(WindowType windowType, int kind) {
        this.kind = kind;
        this.windowType = windowType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "onShow ----------> WindowType:" + this.windowType;
            case 1:
                return "onBlock ----------> WindowType:" + this.windowType;
            default:
                WindowType windowType = this.windowType;
                // The default branch casts the window type to WindowTypeKey to read its key, so it
                // needs a WindowType that implements that type.
                return ((WindowTypeKey) windowType).getKey() + " can show:false windowConfigMap not contains key,map:" + WindowController.INSTANCE.getWindows();
        }
    }
}
