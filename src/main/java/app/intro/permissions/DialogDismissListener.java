/*
 * Dismisses the stored AlertDialog when any of its buttons is clicked, ignoring which button and
 * which dialog interface reported the click.
 */
package app.intro.permissions;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
