/*
 * Asks for the permission set that ScanDeviceAppService declares. onViewCreated either shows the
 * done state at once or wires the grant button to a runtime request with code 1001, and
 * onRequestPermissionsResult matches that code, shows the done state and starts the scanning
 * service if pre-processing is not yet complete.
 */
package app.intro.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltebex.notif.R;
import com.teltebex.notif.service.ScanDeviceAppService;

import app.notif.viewmodel.AppPreferences;

import com.teltebex.notif.util.NotifBindingAdapters;

import app.intro.page.IntroPageFragment;

public final class ExternalStoragePage extends IntroPageFragment {

    public int getLayoutRes() {
        return R.layout.intro_external_storage_layout;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.intro_external_storage_title);
    }

    @Override
    public String getDescription() {
        return getResources().getString(R.string.intro_external_storage_description);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and 0 is PackageManager.PERMISSION_GRANTED; an empty
        // array, as from a cancelled request, is skipped.
        if (requestCode == 1001 && grantResults.length != 0 && grantResults[0] == 0) {
            final Context context = getContext();
            if (context != null) {
                showDoneState(context);
            }

            // The service starts on each grant while the preference still reports pre-processing
            // incomplete.
            if (!AppPreferences.Companion.getInstance().isPreProcessingComplete()) {
                final Intent intent = new Intent(this.getActivity(), ScanDeviceAppService.class);
                final Activity activity = this.getActivity();
                if (activity != null) {
                    activity.startService(intent);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Activity activity = getActivity();
        if (activity != null) {
            final Context context = activity.getApplicationContext();
            // The check uses the application context, and when every permission is already granted
            // no click handler is attached.
            if (!NotifBindingAdapters.hasPermissions(context, ScanDeviceAppService.requiredPermissions)) {
                grantButton.setVisibility(View.VISIBLE);
                // This request code must match the 1001 tested in onRequestPermissionsResult.
                grantButton.setOnClickListener(it ->
                        requestPermissions(ScanDeviceAppService.requiredPermissions, 1001));
            } else {
                showDoneState(activity);
            }
        }
    }

    @Override
    public int getBackgroundRes() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
