/*
 * Handles the result of a Play in-app review info request. On success, it passes the ReviewInfo to
 * launchReviewFlow and calls the callback when that flow's task completes. On failure, it calls
 * the callback at once. The callback therefore runs once per onComplete on either branch, and a
 * null callback is allowed.
 */
package app.review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewLauncher<ResultT> implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;
    public final ReviewCallback callback;

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        if (request == null) {
            Intrinsics.checkNotNullParameter(null, "request");
            throw null;
        }

        if (request.isSuccessful()) {
            // getResult is read only inside the isSuccessful branch, so it is never taken from a
            // failed task.
            Task<Void> flow = this.manager.launchReviewFlow(this.activity, request.getResult());
            ((Task) flow).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(Task<Void> it) {
                    if (it == null) {
                        Intrinsics.checkNotNullParameter(null, "it");
                        throw null;
                    }

                    // The flow task's own success is not checked, so the callback fires whether or
                    // not the review flow succeeded.
                    ReviewCallback callback = ReviewLauncher.this.callback;

                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            });
        } else {
            ReviewCallback callback = this.callback;

            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    public ReviewLauncher(ReviewManager manager, Activity activity, ReviewCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }
}
