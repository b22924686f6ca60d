/*
 * Dialog button handler that restarts the app's notification listener and then shows a device
 * setup helper. It switches the NotifListenerService component off and on through the
 * PackageManager and may ask the system to rebind it. Any failure is recorded to Crashlytics.
 * After that it always opens DeviceConfigHelperActivity and closes the dialog.
 */
package app.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.teltebex.notif.service.NotifListenerService;
import com.teltebex.notif.ui.activity.DeviceConfigHelperActivity;
import com.teltebex.notif.ui.activity.MainActivity;


import com.teltebex.notif.util.NotifBindingAdapters;

public final class NotifListenerRebindListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public final AlertDialog dialog;

    public NotifListenerRebindListener(MainActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id_what_button_be_clicked) {
                // The activity itself serves as the context for the component name and the package
                // manager.
                Context context = this.activity;
        ComponentName name = new ComponentName(context, NotifListenerService.class);
        PackageManager packageManager = context.getPackageManager();
        // Disabling and re-enabling the listener component makes the system bind it again
        try {
            // DONT_KILL_APP keeps the app's own process running while its component state changes.
            packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            // Rebinding is requested only when NotifBindingAdapters.needsRebind() returns true. Disabling and re-enabling
            // run either way.
            if (NotifBindingAdapters.needsRebind()) {
                NotificationListenerService.requestRebind(name);
            }
        } catch (Exception e) {
            // The exception is recorded and swallowed, so the helper screen still opens and the
            // dialog still closes.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        this.activity.startActivity(
                new Intent(this.activity, DeviceConfigHelperActivity.class)
        );
        // Dismissed only after the helper screen has been asked to start.
        this.dialog.dismiss();
    }

}
