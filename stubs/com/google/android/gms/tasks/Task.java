/* Stand-in for com.google.android.gms.tasks.Task (Play services tasks, not served here). */
package com.google.android.gms.tasks;

/** A finished task: its listeners are called at once. */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        if (isCanceled()) listener.onCanceled();
        return this;
    }
}
