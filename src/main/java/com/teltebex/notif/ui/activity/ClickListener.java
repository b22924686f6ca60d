/*
 * Dispatches clicks for AboutActivity using an index fixed at construction. Index 0 opens an email
 * chooser, 1 asks the activity's view model to open Twitter, and 2 acts as back. The target is
 * stored as Object and cast to AboutActivity in every case, so any other target fails with a
 * ClassCastException only when clicked.
 */
package com.teltebex.notif.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.app.ShareCompat;

import com.teltebex.notif.R;

public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                AboutActivity activity = (AboutActivity) target;
                TextView tvVersion = activity.binding.tvVersion;
                String title = tvVersion.getText().toString();
                String sendTo = activity.getResources().getString(R.string.gmail);
                // Example: version text "2.31" gives the subject "[NotiEasy] - 2.31".
                String subject = "[NotiEasy] - " + title;
                ShareCompat.IntentBuilder.from(activity).setType("message/rfc822").addEmailTo(sendTo)
                        .setSubject(subject).startChooser();
                return;
            }
            case 1:
                ((AboutActivity) target).viewModel.openTwitter();
                return;
            case 2:
                ((AboutActivity) target).onBackPressed();
                return;
            // An unknown index is not rejected at construction; it throws only on the first click.
            default:
                throw new NullPointerException();
        }
    }
}
