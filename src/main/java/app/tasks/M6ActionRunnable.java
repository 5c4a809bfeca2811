/*
 * Defers one of four calls on an M6. Index 0 runs M6.d, 1 runs M6.e, 2 runs M6.a, and any other
 * index runs M6.b.
 */
package app.tasks;

import com.inmobi.media.M6;

public final class M6ActionRunnable implements Runnable {
    public final int caseIndex;
    public final M6 target;

    public M6ActionRunnable(M6 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                M6.d(target);
                return;
            case 1:
                M6.e(target);
                return;
            case 2:
                M6.a(target);
                return;
            default:
                M6.b(target);
                return;
        }
    }
}
