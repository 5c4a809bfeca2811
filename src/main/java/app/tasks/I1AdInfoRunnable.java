/*
 * Defers delivery of an AdMetaInfo to an i1_2. Index 0 calls i1_2.a and every other index i1_2.b,
 * both given the target and the stored info object.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.i1_2;

public final class I1AdInfoRunnable implements Runnable {
    public final int caseIndex;
    public final i1_2 target;
    public final AdMetaInfo info;

    public I1AdInfoRunnable(i1_2 target, AdMetaInfo info, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                i1_2.a(target, this.info);
                return;
            default:
                i1_2.b(target, this.info);
                return;
        }
    }
}
