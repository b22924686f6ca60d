/*
 * Stand-in for com.google.android.play.core.review.ReviewManagerFactory (Play Core 1.x API, not
 * served). There is no Play Store here: the review request succeeds and the review flow completes
 * at once without showing anything, as the Play Store does when it decides not to ask.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(new ReviewInfo(), true);
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return new Task<>(null, true);
            }
        };
    }
}
