package app.ui.main;

import android.Manifest;
import android.view.View;

import com.teltebex.notif.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import o.a.b.b.g.h_2;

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
        if (Intrinsics.areEqual(MainActivity.getViewModel(this.activity).canDeleteGroup.getValue(), Boolean.valueOf(false))) {
            // The result returns to onRequestPermissionsResult with request code 1001.
            this.activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        } else if (Intrinsics.areEqual(MainActivity.getViewModel(this.activity).canMoveGroup.getValue(), Boolean.valueOf(false))) {
            // Runs only when canMoveGroup is explicitly false. When neither value is false, the
            // click does nothing.
            h_2.H0(this.activity);
        }
    }

}
