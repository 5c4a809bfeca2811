/*
 * Defers a call on a J5. Index 0 runs J5.b and any other index runs J5.a, each with the stored
 * target.
 */
package app.tasks;

import com.inmobi.media.J5;

public final class J5ActionRunnable implements Runnable {
    public final int caseIndex;
    public final J5 target;

    public J5ActionRunnable(J5 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                J5.b(target);
                return;
            default:
                J5.a(target);
                return;
        }
    }
}
