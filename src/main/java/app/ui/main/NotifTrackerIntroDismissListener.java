/*
 * Dialog button handler for the intro screen that closes the dialog first and then calls the intro
 * activity's static proceed step with the activity it was built with.
 */
package app.ui.main;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.teltebex.notif.ui.activity.NotifTrackerIntroActivity;

public final class NotifTrackerIntroDismissListener implements DialogInterface.OnClickListener {

    public final NotifTrackerIntroActivity activity;

    public final AlertDialog dialog;

    public NotifTrackerIntroDismissListener(NotifTrackerIntroActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id_what_button_be_clicked) {
        this.dialog.dismiss();
        NotifTrackerIntroActivity.proceed(this.activity);
    }

}
