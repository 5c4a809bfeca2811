/*
 * Defers delivery of an InMobiAdRequestStatus to a Kb. Index 0 calls Kb.b and any other index
 * Kb.a, both with the target and the stored status.
 */
package app.tasks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Kb;

public final class KbStatusRunnable implements Runnable {
    public final int caseIndex;
    public final Kb target;
    public final InMobiAdRequestStatus status;

    public KbStatusRunnable(Kb target, InMobiAdRequestStatus status, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Kb.b(target, status);
                return;
            default:
                Kb.a(target, status);
                return;
        }
    }
}
