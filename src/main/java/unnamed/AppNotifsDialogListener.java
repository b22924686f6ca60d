/*
 * Handles a dialog button press, with kind deciding what target is and what happens. Kind 0 treats
 * target as the app-notifications activity: it launches a coroutine in the view model's scope that
 * runs ListAppClearPackageJob for the current app, then goes back. Kind 1 dismisses the
 * AlertDialog held in target. Any other kind throws NullPointerException, and the dialog and which
 * arguments are not read.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.teltebex.notif.data.App;
import com.teltebex.notif.ui.activity.notifs.ListAppNotifsActivity;

import app.notif.viewmodel.ListAppClearPackageJob;
import app.notif.viewmodel.ListAppNotifsModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AppNotifsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public void onClick(DialogInterface dialog, int which) {
        ListAppNotifsActivity activity;
        switch(this.kind) {
            case 0:
                activity = (ListAppNotifsActivity)this.target;
                ListAppNotifsModel viewModel = ListAppNotifsActivity.getViewModel((ListAppNotifsActivity)this.target);
                App app = ListAppNotifsActivity.getViewModel((ListAppNotifsActivity)this.target).getApp();
                if (viewModel != null) {

                    // With a null app no job is launched, but the activity still goes back.
                    if (app != null) {
                        BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new ListAppClearPackageJob(viewModel, app).execute(continuation));
                    }

                    activity.onBackPressed();
                    break;
                }

                // Reached only when the view model is null; throw null raises
                // NullPointerException.
                throw null;
            case 1:
                ((AlertDialog)this.target).dismiss();
                break;
            default:
                throw null;
        }

    }

    public AppNotifsDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
