package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnCompleteListener (not served here): told when a Task ends.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
