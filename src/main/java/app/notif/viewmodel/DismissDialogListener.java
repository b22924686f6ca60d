/*
 * A dialog button listener that only dismisses the AlertDialog it was built with, whichever button
 * was pressed.
 */
package app.notif.viewmodel;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    this.dialog.dismiss();
  }

  public final AlertDialog dialog;

  public DismissDialogListener(AlertDialog dialog) {
    this.dialog = dialog;
  }
}
