/*
 * Defers delivery of an AdMetaInfo to a Q7. Index 0 calls Q7.z and every other index Q7.A, each
 * given the target and the stored info.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.Q7;

public final class Q7AdInfoRunnable implements Runnable {
    public final int caseIndex;
    public final Q7 target;
    public final AdMetaInfo info;

    public Q7AdInfoRunnable(Q7 target, AdMetaInfo info, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Q7.z(target, info);
                return;
            default:
                Q7.A(target, info);
                return;
        }
    }
}
