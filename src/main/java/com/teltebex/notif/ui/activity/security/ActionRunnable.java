/*
 * Packs three LoginActivity UI steps into one Runnable so the activity's Handler can post and
 * cancel them: code 0 applies the fullscreen flags, 1 hides the UI and 2 shows the action bar.
 */
package com.teltebex.notif.ui.activity.security;

import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import app.databinding.ViewIds;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object activity;

    public ActionRunnable(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every case casts activity to LoginActivity, so any other object throws
        // ClassCastException, and a code outside 0 to 2 throws NullPointerException.
        switch (action) {
            case 0: {
                FrameLayout layout =
                    (FrameLayout) ((LoginActivity) activity).findCachedViewById(ViewIds.fullscreen_content);
                // Immersive fullscreen: hides the status and navigation bars
                layout.setSystemUiVisibility(4871);
                return;
            }
            case 1:
                LoginActivity.hideUi((LoginActivity) activity);
                return;
            case 2: {
                ActionBar actionBar = ((LoginActivity) activity).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
                return;
            }
            default:
                throw null;
        }
    }
}
