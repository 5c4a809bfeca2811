/*
 * Bundles an int and two objects into one small object that acts differently depending on which of
 * its three interfaces it is used through. As a critical section it schedules an upload, as a log
 * supplier it builds a string, and as a listener event it forwards a before/after pair to a
 * listener. Each entry point casts c and d to the types it expects, so a mismatched non-null value
 * throws ClassCastException.
 */
package androidx.media3.exoplayer;

import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLDNSParserListener;

import app.core.TaggedHolder;
import sync.CriticalSection;
import transport.TransportTarget;
import upload.UploadRunner;
import util.ListenerEvent;

public final class x_2 implements ListenerEvent, AVMDLLog.LogMessageSupplier, CriticalSection {

    public final int b;

    public final Object c;

    public final Object d;

    public x_2(int index, androidx.media3.common.n0_2 before,
               androidx.media3.common.n0_2 after) {
        this.b = index;
        this.c = before;
        this.d = after;
    }

    @Override
    public Object execute() {
        UploadRunner runner = (UploadRunner) this.c;
        TransportTarget target = (TransportTarget) this.d;
        ((TaggedHolder) runner.scheduler).scheduleUpload(target, this.b + 1, false);
        return null;
    }

    @Override
    public String get() {
        return AVMDLDNSParser.A((AVMDLDNSParserListener) this.c, (String) this.d, this.b);
    }

    @Override
    public void invoke(Object obj) {
        androidx.media3.common.n0_2 before = (androidx.media3.common.n0_2) this.c;
        androidx.media3.common.n0_2 after = (androidx.media3.common.n0_2) this.d;
        androidx.media3.common.m0_2 listener = (androidx.media3.common.m0_2) obj;
        // getClass() throws NullPointerException for a null listener before s is reached.
        listener.getClass();
        listener.s(this.b, before, after);
    }

    public x_2(int index, Object first, Object second) {
        this.c = first;
        this.d = second;
        this.b = index;
    }
}
