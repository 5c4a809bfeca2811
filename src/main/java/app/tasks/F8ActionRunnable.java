/*
 * Defers a call on an f8_2. Index 0 runs f8_2.b and every other index runs f8_2.a, each with the
 * stored target.
 */
package app.tasks;

import com.inmobi.media.f8_2;

public final class F8ActionRunnable implements Runnable {
    public final int caseIndex;
    public final f8_2 target;

    public F8ActionRunnable(f8_2 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                f8_2.b(target);
                return;
            default:
                f8_2.a(target);
                return;
        }
    }
}
