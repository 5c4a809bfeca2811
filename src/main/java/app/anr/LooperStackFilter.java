/*
 * Filters stack trace lines for WindowLogger, keeping only those above the first Looper.loop
 * frame. loopFound stays set once true, so later calls on the same instance reject every line.
 */
package app.anr;

import app.drama.WindowLogger;

public final class LooperStackFilter extends WindowLogger {
    public boolean loopFound;

    // Accepts lines only until the first Looper.loop frame; that line and all later ones are dropped.
    @Override
    public final boolean accept(String line) {
        if (!this.loopFound && line.contains("android.os.Looper.loop")) {
            this.loopFound = true;
        }
        return !this.loopFound;
    }
}
