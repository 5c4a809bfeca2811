/*
 * Runnable that forwards one media event to the EventCollector held at c.b.i of its owner, keyed
 * by a Pair of an Integer index and a PeriodId. Mode 0 calls notifyEvent with the boxed Integer.
 * Every other mode unboxes the index, null-checks the PeriodId and calls notifyPeriodEvent.
 */
package androidx.media3.exoplayer;

import android.util.Pair;

import metrics.EventCollector;
import source.MediaEventData;
import source.PeriodId;

public final class y0 implements Runnable {

    public final int b;

    public final b1_2 c;

    public final Pair d;

    public final MediaEventData f;

    public y0(b1_2 owner, Pair pair, MediaEventData eventData,
              int mode) {
        this.b = mode;
        this.c = owner;
        this.d = pair;
        this.f = eventData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                EventCollector collector = (EventCollector) this.c.b.i;
                Pair pair = this.d;
                collector.notifyEvent((Integer) pair.first, (PeriodId) pair.second, this.f);
                return;
            default:
                EventCollector periodCollector = (EventCollector) this.c.b.i;
                Pair periodPair = this.d;
                int index = ((Integer) periodPair.first).intValue();
                PeriodId periodId = (PeriodId) periodPair.second;
                // A null PeriodId throws NullPointerException here, so the collector is never
                // called with one.
                periodId.getClass();
                periodCollector.notifyPeriodEvent(index, periodId, this.f);
        }
    }
}
