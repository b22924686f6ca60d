/*
 * Handles the confirm button of a clear-all dialog. It starts the clear-all coroutine in the view
 * model's scope, broadcasts ACTION_CLEAR_ALL_NOTIFS, dismisses the dialog and shows a done toast.
 * launch returns at once, so the broadcast and the toast can happen before the clearing has
 * finished.
 */
package app.notif.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.teltebex.notif.R;
import com.teltebex.notif.util.NotifBindingAdapters;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClearNotifsClickListener implements DialogInterface.OnClickListener {

  public final NotifViewModel viewModel;
  public final Context context;
  public final AlertDialog dialog;
  public final Resources res;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    NotifViewModel viewModel = this.viewModel;
    Context context = this.context;
    // The coroutine runs under viewModel.coroutineScope, so it is cancelled if that view model is
    // cleared first.
    BuildersKt.launch(viewModel.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> ClearAllNotifsContinuationKt.ClearAllNotifsContinuation(viewModel, continuation));
    context.sendBroadcast(new Intent("ACTION_CLEAR_ALL_NOTIFS"));
    this.dialog.dismiss();
    Context toastContext = this.context;
    String message = this.res.getString(R.string.settings_clear_notif_done);
    NotifBindingAdapters.showToast(toastContext, message);
  }

  public ClearNotifsClickListener(NotifViewModel viewModel, Context context, AlertDialog dialog, Resources res) {
    this.viewModel = viewModel;
    this.context = context;
    this.dialog = dialog;
    this.res = res;
  }
}
