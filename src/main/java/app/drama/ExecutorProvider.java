package app.drama;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Chooses once per process how the SDK obtains an Executor. On Android the subclass returns an
 * AndroidExecutor; elsewhere each call makes a new cached thread pool.
 */
public class ExecutorProvider {
    public static final ExecutorProvider INSTANCE;

    static {
        ExecutorProvider executorProvider;
        try {
            // This class only exists when running on Android.
            Class.forName("android.os.Build");
            executorProvider = new AndroidExecutorProvider();
        } catch (ClassNotFoundException ignored) {
            executorProvider = new ExecutorProvider();
        }
        INSTANCE = executorProvider;
    }

    public Executor createExecutor() {
        // Each call creates a new pool. Its threads are created on demand and reused while idle.
        return Executors.newCachedThreadPool();
    }
}
