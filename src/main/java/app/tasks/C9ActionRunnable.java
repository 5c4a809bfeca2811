/*
 * Defers a call on a C9. Index 0 runs C9.a and any other index runs C9.b, each given the stored
 * target.
 */
package app.tasks;

import com.inmobi.media.C9;

public final class C9ActionRunnable implements Runnable {
    public final int caseIndex;
    public final C9 target;

    public C9ActionRunnable(C9 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                C9.a(target);
                return;
            default:
                C9.b(target);
                return;
        }
    }
}
