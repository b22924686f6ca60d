/*
 * Dialog click handler that deletes the given group through the fragment's view model, marks the
 * view model as moving, and closes the dialog. The fragment, group and dialog are fixed at
 * construction and read on each click.
 */
package app.ui.group;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.group.viewmodel.DeleteGroupJobKt;
import app.group.viewmodel.ManageGroupViewModel;

import com.teltebex.notif.data.AppGroup;
import com.teltebex.notif.ui.fragment.group.GroupListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDeleteClickListener implements DialogInterface.OnClickListener {
  public GroupDeleteClickListener(GroupListFragment fragment, AppGroup group, AlertDialog dialog) {
    this.fragment = fragment;
    this.group = group;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    GroupListFragment fragment = this.fragment;
    AppGroup appGroup = this.group;
    AlertDialog dialog = this.dialog;
    ManageGroupViewModel viewModel = fragment.viewModel;
    // An unset view model raises Kotlin's UninitializedPropertyAccessException, so the throw null
    // after it is never reached.
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }

    if (appGroup == null) {
      Intrinsics.checkNotNullParameter(null, "appGroup");
      throw null;
    }

    // Launch the group deletion in the view model's scope
    DeleteGroupJobKt.deleteGroup(viewModel, appGroup);
    // The flag is set only after deletion is launched, and the dialog closes last.
    viewModel.isMoving.setValue(Boolean.TRUE);
    dialog.dismiss();
  }
  public final GroupListFragment fragment;
  public final AppGroup group;
  public final AlertDialog dialog;
}
