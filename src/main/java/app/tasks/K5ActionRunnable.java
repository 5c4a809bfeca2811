/*
 * Defers one of three calls on a k5_2. Index 0 runs z, index 1 runs B, and any other value runs x,
 * each with the stored target.
 */
package app.tasks;

import com.inmobi.media.k5_2;

public final class K5ActionRunnable implements Runnable {
    public final int caseIndex;
    public final k5_2 target;

    public K5ActionRunnable(k5_2 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                k5_2.z(target);
                return;
            case 1:
                k5_2.B(target);
                return;
            default:
                k5_2.x(target);
                return;
        }
    }
}
