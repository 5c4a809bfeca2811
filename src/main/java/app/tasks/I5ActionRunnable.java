/*
 * Defers one of four calls on an i5_2. Index 0 runs d, 1 runs c and 2 runs e; any other value runs
 * b, each with the stored target.
 */
package app.tasks;

import com.inmobi.media.i5_2;

public final class I5ActionRunnable implements Runnable {
    public final int caseIndex;
    public final i5_2 target;

    public I5ActionRunnable(i5_2 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                i5_2.d(target);
                return;
            case 1:
                i5_2.c(target);
                return;
            case 2:
                i5_2.e(target);
                return;
            default:
                i5_2.b(target);
                return;
        }
    }
}
