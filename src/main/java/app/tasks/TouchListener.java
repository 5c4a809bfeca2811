/*
 * Routes touch events to one of four m3_2 handlers chosen by index (0 a, 1 b, 2 d, any other c).
 * The handler's result goes back to Android, where true marks the event as consumed.
 */
package app.tasks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.m3_2;

public final class TouchListener implements View.OnTouchListener {
    public final int caseIndex;
    public final m3_2 target;

    public TouchListener(m3_2 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (caseIndex) {
            case 0:
                return m3_2.a(target, v, event);
            case 1:
                return m3_2.b(target, v, event);
            case 2:
                return m3_2.d(target, v, event);
            default:
                return m3_2.c(target, v, event);
        }
    }
}
