/*
 * Defers work on a list. Index 0 passes it to l2.a; any other index saves every item through the
 * VideoDatabase instance obtained from the application-wide context.
 */
package app.tasks;

import com.inmobi.media.l2;

import java.util.ArrayList;

import app.drama.AppGlobals;
import app.drama.VideoDatabase;

public final class ListTaskRunnable implements Runnable {
    public final int caseIndex;
    public final ArrayList items;

    public ListTaskRunnable(int caseIndex, ArrayList items) {
        this.caseIndex = caseIndex;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                l2.a(items);
                return;
            // Index 1 and the default branch take the same save path, so index 7 or -1 behaves
            // exactly like 1.
            case 1:
                VideoDatabase.getInstance(AppGlobals.context).saveAll(this.items);
                return;
            default:
                VideoDatabase.getInstance(AppGlobals.context).saveAll(this.items);
                return;
        }
    }
}
