/*
 * Dialog button handler that closes its dialog and stores false for the needCheckServiceRunning
 * setting in the shared AppPreferences instance; which button was pressed is ignored.
 */
package app.ui.main;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.notif.viewmodel.AppPreferences;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id_what_button_be_clicked) {
        this.dialog.dismiss();
        AppPreferences.Companion.getInstance().setNeedCheckServiceRunning(false);
    }

}
