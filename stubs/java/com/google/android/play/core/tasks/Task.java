/*
 * Stand-in for com.google.android.play.core.tasks.Task (Play Core 1.x, not served; review 2.0.1
 * uses the gms Task instead). A task that is already complete: listeners run at once.
 */
package com.google.android.play.core.tasks;

public final class Task<ResultT> {
    private final ResultT result;
    private final boolean successful;

    public Task(ResultT result, boolean successful) {
        this.result = result;
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public ResultT getResult() {
        return result;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        listener.onComplete(this);
        return this;
    }
}
