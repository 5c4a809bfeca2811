/*
 * Defers a call that takes an object and a byte flag. Index 0 casts the target to g0_2 and calls
 * f0_2.a; any other index casts it to xb_2 and calls xb_2.a, both with the stored flag.
 */
package app.tasks;

import com.inmobi.media.f0_2;
import com.inmobi.media.g0_2;
import com.inmobi.media.xb_2;

public final class FlaggedActionRunnable implements Runnable {
    public final int caseIndex;
    public final byte flag;
    public final Object target;

    public FlaggedActionRunnable(Object target, byte flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                f0_2.a((g0_2) this.target, this.flag);
                return;
            default:
                xb_2.a((xb_2) this.target, this.flag);
                return;
        }
    }
}
