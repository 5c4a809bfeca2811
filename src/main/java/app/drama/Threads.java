/*
 * Holds a Handler bound to the main Looper, so code on any thread can post work to the main
 * thread.
 */
package app.drama;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Threads {
    /**
     * Created during class initialisation, which requires the main Looper to exist then, as it
     * does in a normal Android app process.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Leftover initializers; only their side effects remain.
    static {
        new HashMap<>();
        new ConcurrentHashMap<>();
        Runtime.getRuntime().availableProcessors();
        new Timer();
    }
}
