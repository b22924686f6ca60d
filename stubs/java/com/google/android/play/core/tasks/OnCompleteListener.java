/* Stand-in for com.google.android.play.core.tasks.OnCompleteListener (see Task). */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
