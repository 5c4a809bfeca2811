/*
 * Supplies an AndroidExecutor in place of the default cached thread pool on Android.
 */
package app.drama;

import executors.AndroidExecutor;

import java.util.concurrent.Executor;

public final class AndroidExecutorProvider extends ExecutorProvider {

    @Override
    public final Executor createExecutor() {
        return new AndroidExecutor();
    }
}
