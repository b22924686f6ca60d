package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.teltebex.notif.ui.activity.notifs.ChatNotifsActivity;

public final class NotifsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0:
                // Kind 0 passes the view model's current app to clearNotifsForApp and then closes the
                // activity; kind 1 only dismisses the AlertDialog held in target.
                ChatNotifsActivity.getViewModel((ChatNotifsActivity)this.target)
                        .clearNotifsForApp(ChatNotifsActivity.getViewModel((ChatNotifsActivity)this.target).app);

                ((ChatNotifsActivity)this.target).onBackPressed();
                break;
            case 1:
                AlertDialog alertDialog = (AlertDialog)this.target;
                alertDialog.dismiss();
                break;
            default:
                throw null;
        }

    }

    public NotifsDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
