/*
 * Defers a call on a w0_2. Indices 0 and 1 pass it to p0_2.a and p0_2.b, while any other index
 * calls w0_2.d on it directly.
 */
package app.tasks;

import com.inmobi.media.p0_2;
import com.inmobi.media.w0_2;

public final class W0ActionRunnable2 implements Runnable {
    public final int caseIndex;
    public final w0_2 target;

    public W0ActionRunnable2(w0_2 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                p0_2.a(target);
                return;
            case 1:
                p0_2.b(target);
                return;
            default:
                w0_2.d(target);
                return;
        }
    }
}
