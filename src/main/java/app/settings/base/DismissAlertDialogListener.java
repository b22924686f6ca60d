/*
 * Dialog button listener that dismisses the AlertDialog given at construction, whatever button was
 * pressed and whichever dialog reports the click.
 */
package app.settings.base;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DismissAlertDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.dialog.dismiss();
    }

    public DismissAlertDialogListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final AlertDialog dialog;
}
