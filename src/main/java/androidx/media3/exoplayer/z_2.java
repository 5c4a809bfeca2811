/*
 * Delivers a k1_2 value to a listener in one of two ways, chosen by the constructor. Mode 0 passes
 * it to m0_2.a. Mode 1 patches the MetricsListener's pending u1_2. If one exists and its r_2
 * format has v equal to -1, the format is rebuilt with t and u taken from the value's a and b.
 */
package androidx.media3.exoplayer;

import androidx.compose.foundation.lazy.layout.u1_2;

import metrics.ListenerInstaller;
import metrics.MetricsListener;
import util.ListenerEvent;

public final class z_2 implements ListenerEvent {

    public final int b;

    public final androidx.media3.common.k1_2 c;

    public z_2(androidx.media3.common.k1_2 size) {
        this.b = 0;
        this.c = size;
    }

    public z_2(ListenerInstaller installer, androidx.media3.common.k1_2 size) {
        this.b = 1;
        this.c = size;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.b) {
            case 0:
                androidx.media3.common.k1_2 size = this.c;
                ((androidx.media3.common.m0_2) obj).a(size);
                return;
            default:
                MetricsListener listener = (MetricsListener) obj;
                u1_2 pending = listener.pendingFormat;
                androidx.media3.common.k1_2 videoSize = this.c;
                if (pending != null) {
                    androidx.media3.common.r_2 format = (androidx.media3.common.r_2) pending.d;
                    // Only formats whose v is -1 are rebuilt. For example, v=-1 with a value where
                    // a=1920 and b=1080 yields a format with t=1920 and u=1080, and any other v
                    // leaves the pending entry as it was.
                    if (format.v == -1) {
                        androidx.media3.common.q_2 builder = format.a();
                        builder.t = videoSize.a;
                        builder.u = videoSize.b;
                        androidx.media3.common.r_2 updated = new androidx.media3.common.r_2(builder);
                        // The old entry is replaced rather than mutated, keeping its c and f_4
                        // alongside the rebuilt format.
                        listener.pendingFormat = new u1_2(updated, pending.c, (String) pending.f_4);
                    }
                }
                int width = videoSize.a;
                return;
        }
    }
}
