/*
 * Defers a call that passes a string to a p5_2. Index 0 uses p5_2.a, index 1 p5_2.b, and any other
 * value p5_2.c, always with the same stored target and text.
 */
package app.tasks;

import com.inmobi.media.p5_2;

public final class P5StringRunnable implements Runnable {
    public final int caseIndex;
    public final p5_2 target;
    public final String text;

    public P5StringRunnable(p5_2 target, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                p5_2.a(target, text);
                return;
            case 1:
                p5_2.b(target, text);
                return;
            default:
                p5_2.c(target, text);
                return;
        }
    }
}
