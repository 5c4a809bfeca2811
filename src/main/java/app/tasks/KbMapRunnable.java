/*
 * Defers a call that hands a map to a Kb: index 0 uses Kb.a and every other index Kb.b. The map is
 * passed by reference, not copied here.
 */
package app.tasks;

import com.inmobi.media.Kb;

import java.util.Map;

public final class KbMapRunnable implements Runnable {
    public final int caseIndex;
    public final Kb target;
    public final Map map;

    public KbMapRunnable(Kb target, Map map, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                Kb.a(target, this.map);
                return;
            default:
                Kb.b(target, this.map);
                return;
        }
    }
}
