/*
 * Defers a call that takes a map and a string: index 0 passes both to D5.a and every other index
 * to M6.a. The map is held by reference, so changes made before the task runs are seen.
 */
package app.tasks;

import com.inmobi.media.D5;
import com.inmobi.media.M6;

import java.util.Map;

public final class MapStringActionRunnable implements Runnable {
    public final int caseIndex;
    public final Map map;
    public final String text;

    public MapStringActionRunnable(Map map, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.map = map;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                D5.a(this.map, this.text);
                return;
            default:
                M6.a(this.map, this.text);
                return;
        }
    }
}
