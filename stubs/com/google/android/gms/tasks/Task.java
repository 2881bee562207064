// Stand-in for Play services Task: complete and successful at once, holding no result.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Continuations never run, listeners fire at once, and success is always reported.
 */
public class Task<TResult> {
    public Task<Object> continueWithTask(Executor executor, Object continuation) {
        return new Task<>();
    }

    public Task<Object> onSuccessTask(Object successContinuation) {
        return new Task<>();
    }

    public Task<Boolean> onSuccessTask(Executor executor, Object successContinuation) {
        return new Task<>();
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }
}
