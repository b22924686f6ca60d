/*
 * Dialog button handler that only dismisses the dialog it was built with; the clicked button and
 * the passed DialogInterface are ignored.
 */
package app.ui.main;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id_what_button_be_clicked) {
        this.dialog.dismiss();
    }

}
