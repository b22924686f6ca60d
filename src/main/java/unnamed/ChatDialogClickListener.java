/*
 * Handles a dialog button press by kind. Kind 0 asks the chat fragment's view model to forward to
 * the app whose package name it holds. Kind 1 dismisses the AlertDialog in target, and any other
 * kind throws NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.teltebex.notif.data.App;
import com.teltebex.notif.ui.fragment.chat.ChatMessageFragment;

public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity;
        switch(this.kind) {
            case 0:
                App app = ((ChatMessageFragment)this.target).getViewModel().app;
                // Nothing happens when the view model has no app or the fragment has no activity,
                // for example after the fragment is detached.
                if (app != null) {
                    activity = ((ChatMessageFragment)this.target).getActivity();
                    if (activity != null) {
                        ((ChatMessageFragment)this.target).getViewModel().forwardToApp(activity, app.getPackageName());
                    }
                }
                break;
            case 1:
                ((AlertDialog)this.target).dismiss();
                break;
            default:
                throw null;
        }

    }

    public ChatDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
