/*
 * Defers one of three calls on a y5. Index 0 runs y5.a, index 1 runs y5.c, and any other value,
 * negatives included, runs y5.b.
 */
package app.tasks;

import com.inmobi.media.y5;

public final class Y5ActionRunnable implements Runnable {
    public final int caseIndex;
    public final y5 target;

    public Y5ActionRunnable(y5 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                y5.a(target);
                return;
            case 1:
                y5.c(target);
                return;
            default:
                y5.b(target);
                return;
        }
    }
}
