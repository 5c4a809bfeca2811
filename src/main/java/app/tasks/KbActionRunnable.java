/*
 * Defers one of three calls on a Kb. Index 0 runs Kb.a, index 1 runs Kb.c, and any other value
 * runs Kb.b.
 */
package app.tasks;

import com.inmobi.media.Kb;

public final class KbActionRunnable implements Runnable {
    public final int caseIndex;
    public final Kb target;

    public KbActionRunnable(Kb target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Kb.a(target);
                return;
            case 1:
                Kb.c(target);
                return;
            default:
                Kb.b(target);
                return;
        }
    }
}
