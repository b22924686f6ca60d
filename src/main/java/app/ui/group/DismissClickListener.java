/*
 * Dialog click handler that dismisses the dialog it was built with, ignoring which dialog and
 * button reported the click.
 */
package app.ui.group;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  public final AlertDialog dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    this.dialog.dismiss();
  }

  public DismissClickListener(AlertDialog dialog) {
    this.dialog = dialog;
  }
}
