/*
 * Defers a call on a w0_2 with an S9 argument. The index fixed at construction picks w0_2.b for 0
 * and w0_2.c for every other value, negatives included.
 */
package app.tasks;

import com.inmobi.media.S9;
import com.inmobi.media.w0_2;

public final class W0ActionRunnable implements Runnable {
    public final int caseIndex;
    public final w0_2 target;
    public final S9 argument;

    public W0ActionRunnable(w0_2 target, S9 argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                w0_2.b(target, argument);
                return;
            default:
                w0_2.c(target, argument);
                return;
        }
    }
}
