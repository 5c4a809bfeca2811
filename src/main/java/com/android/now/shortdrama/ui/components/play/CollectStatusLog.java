/*
 * Formats a log line that compares a passed-in ControlStatus with the innerStatus field of a
 * CustomCollectView.
 */
package com.android.now.shortdrama.ui.components.play;

import com.bytedance.sdk.shortplay.api.PSSDK;

import kotlin.jvm.functions.Function0;

public final class CollectStatusLog implements Function0 {

    public final int mode;
    public final PSSDK.ControlStatus currentStatus;
    public final CustomCollectView view;

    public CollectStatusLog(PSSDK.ControlStatus currentStatus, CustomCollectView view, int mode) {
        this.mode = mode;
        this.currentStatus = currentStatus;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches build identical text, so the mode value does not change the output.
        switch (this.mode) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("currentStatus  = ");
                sb.append(this.currentStatus);
                sb.append(" , innerVarStatus = ");
                CustomCollectView customCollectView = this.view;
                // innerStatus is read when invoke runs, not when the object is built. The message
                // therefore shows the view's value at logging time next to the captured
                // currentStatus. A null view makes this line throw.
                sb.append(customCollectView.innerStatus);
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("currentStatus  = ");
                sb2.append(this.currentStatus);
                sb2.append(" , innerVarStatus = ");
                CustomCollectView customCollectView2 = this.view;
                sb2.append(customCollectView2.innerStatus);
                return sb2.toString();
        }
    }
}
