/* Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks, not served here). */
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Done<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Done<>(null, e);
    }

    /**
     * Listeners run at once on the calling thread; the library calls them on the main thread.
     */
    private static final class Done<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        Done(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override public boolean isComplete() { return true; }
        @Override public boolean isSuccessful() { return exception == null; }
        @Override public boolean isCanceled() { return false; }
        @Override public Exception getException() { return exception; }

        @Override
        public TResult getResult() {
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }
}
