/*
 * Defers one of three calls on a Q7. Index 0 runs Q7.C, index 1 runs Q7.x, and any other index
 * runs Q7.B, each with the stored target.
 */
package app.tasks;

import com.inmobi.media.Q7;

public final class Q7ActionRunnable implements Runnable {
    public final int caseIndex;
    public final Q7 target;

    public Q7ActionRunnable(Q7 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Q7.C(target);
                return;
            case 1:
                Q7.x(target);
                return;
            default:
                Q7.B(target);
                return;
        }
    }
}
