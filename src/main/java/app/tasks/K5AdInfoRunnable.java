/*
 * Defers delivery of an AdMetaInfo to a k5_2. Index 0 calls k5_2.A and every other index k5_2.y,
 * both given the target and the info.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.k5_2;

public final class K5AdInfoRunnable implements Runnable {
    public final int caseIndex;
    public final k5_2 target;
    public final AdMetaInfo info;

    public K5AdInfoRunnable(k5_2 target, AdMetaInfo info, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                k5_2.A(target, info);
                return;
            default:
                k5_2.y(target, info);
                return;
        }
    }
}
