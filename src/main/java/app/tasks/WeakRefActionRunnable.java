/*
 * Defers a call on x7 that receives the weak reference itself rather than its referent, so this
 * task never holds the referent strongly. Index 0 calls x7.b and others call x7.a.
 */
package app.tasks;

import com.inmobi.media.x7;

import java.lang.ref.WeakReference;

public final class WeakRefActionRunnable implements Runnable {
    public final int caseIndex;
    public final WeakReference reference;

    public WeakRefActionRunnable(int caseIndex, WeakReference reference) {
        this.caseIndex = caseIndex;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                x7.b(this.reference);
                return;
            default:
                x7.a(this.reference);
                return;
        }
    }
}
