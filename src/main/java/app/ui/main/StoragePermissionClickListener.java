package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.teltebex.notif.service.ScanDeviceAppService;
import com.teltebex.notif.service.monitor.BackToMainMonitorService;
import com.teltebex.notif.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import com.teltebex.notif.util.NotifBindingAdapters;

/**
 * Asks for the storage permission first, otherwise opens the notification settings.
 * */
public final class StoragePermissionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public StoragePermissionClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only an explicit false matches. A null value skips this branch and falls through to the
        // next check.
        if (Intrinsics.areEqual(this.activity.getViewModel().canDeleteGroup.getValue(), Boolean.valueOf(false))) {
            // The result returns to onRequestPermissionsResult with request code 1001.
            this.activity.requestPermissions(ScanDeviceAppService.requiredPermissions, 1001);
        } else if (Intrinsics.areEqual(this.activity.getViewModel().canMoveGroup.getValue(), Boolean.valueOf(false))) {
            // Runs only when canMoveGroup is explicitly false. When neither value is false, the
            // click does nothing.
            // The monitor brings the user back to the main screen once access is granted.
            this.activity.startService(new Intent(this.activity, BackToMainMonitorService.class));
            NotifBindingAdapters.openNotifAccessSettings(this.activity);
        }
    }

}
