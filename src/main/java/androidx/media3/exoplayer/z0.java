/*
 * Runnable with two behaviours, fixed by which constructor built it. The first sets b to 0 and
 * forwards a load event to the EventCollector at owner.b.i, keyed by an Integer and PeriodId Pair,
 * together with load info, event data and an int. The second sets b to 1 and calls k7_2.a with a
 * controller, an index, two view groups and an item. Fields d, f, g and h hold these arguments
 * untyped, and run casts them back according to b.
 */
package androidx.media3.exoplayer;

import android.util.Pair;
import android.view.ViewGroup;

import com.inmobi.media.b7_2;
import com.inmobi.media.k7_2;

import metrics.EventCollector;
import source.LoadEventInfo;
import source.MediaEventData;
import source.PeriodId;

public final class z0 implements Runnable {

    public final int b;

    public final Object d;

    public final Object f;

    public final Object g;

    public final Object h;

    /**
     * c carries the int argument in both modes: it is passed last to notifyLoadEvent and second to
     * k7_2.a.
     */
    public final int c;

    public z0(b1_2 owner,
              Pair pair, LoadEventInfo loadInfo, MediaEventData eventData,
              int index) {
        this.b = 0;
        this.d = owner;
        this.f = pair;
        this.g = loadInfo;
        this.h = eventData;
        this.c = index;
    }

    public z0(k7_2 controller, int index, ViewGroup parentView,
              ViewGroup containerView, b7_2 item) {
        this.b = 1;
        this.d = controller;
        this.c = index;
        this.f = parentView;
        this.g = containerView;
        this.h = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                b1_2 owner = (b1_2) this.d;
                Pair pair = (Pair) this.f;
                LoadEventInfo loadInfo = (LoadEventInfo) this.g;
                MediaEventData eventData = (MediaEventData) this.h;
                ((EventCollector) owner.b.i).notifyLoadEvent((Integer) pair.first, (PeriodId) pair.second,
                        loadInfo, eventData, this.c);
                return;
            default:
                k7_2 controller = (k7_2) this.d;
                ViewGroup parentView = (ViewGroup) this.f;
                ViewGroup containerView = (ViewGroup) this.g;
                b7_2 item = (b7_2) this.h;
                k7_2.a(controller, this.c, parentView, containerView, item);
        }
    }
}
