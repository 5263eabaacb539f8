package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' TaskCompletionSource (not served here): the side of a Task that
 * ends it, used by the other stand-ins.
 */
public final class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
