/*
 * Guides the user to a device-specific settings screen for extra permissions. The description and
 * the grant button share a ManufacturerHelper instance, created from the application context by
 * whichever runs first, whose device specification supplies a string resource id and a settings
 * intent. Selecting the page warns with a toast when notification listener access is still
 * missing, and a failed attempt to open settings shows a dialog and records the exception.
 */
package app.intro.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.teltebex.notif.R;

import com.teltebex.notif.util.NotifBindingAdapters;

import app.intro.page.IntroPageFragment;
import app.ui.main.DismissDialogListener;
import app.manufacturer.ManufacturerHelper;

public final class AdditionalPermissionPage extends IntroPageFragment {
    public int getLayoutRes() {
        return R.layout.intro_additional_permission_layout;
    }


    @Override
    public String getTitle() {
        return getResources().getString(R.string.intro_additional_permission_title);
    }

    @Override
    public void onSelected(Context context) {
        if (context != null) {
            // Only a false hasNotifListenerAccess result passes the message to showToast. Without a context, nothing
            // happens.
            if (!NotifBindingAdapters.hasNotifListenerAccess(context)) {

                final String message = context.getResources().getString(R.string.intro_additional_permission_check_noti_access_permission_failed);
                NotifBindingAdapters.showToast(context, message);
            }
        }
    }

    @Override
    public String getDescription() {
        final Context context = getContext();
        // Without a context the generic description is returned instead of the device-specific
        // one.
        if (context != null) {
            final Resources resources = getResources();
            // lazily create the shared helper instance
            if (ManufacturerHelper.instance == null) {
                synchronized (ManufacturerHelper.class) {
                    if (ManufacturerHelper.instance == null) {
                        ManufacturerHelper.instance = new ManufacturerHelper(context.getApplicationContext(), null);
                    }
                }
            }
            // getExtraFlags is used as a string resource id, so it must name an existing string or
            // getString throws.
            return resources.getString(ManufacturerHelper.instance.deviceSpecification.getExtraFlags());
        }
        return getResources().getString(R.string.intro_additional_permission_description);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Activity activity = getActivity();
        if (activity != null) {
            // Once an activity is attached the button is always shown, since this page has no
            // granted check.
            grantButton.setVisibility(View.VISIBLE);
            grantButton.setOnClickListener(it -> {
                // The clicked view's context creates the helper if the description has not already
                // done so.
                final Context context = it.getContext();
                if (ManufacturerHelper.instance == null) {
                    synchronized (ManufacturerHelper.class) {
                        if (ManufacturerHelper.instance == null) {
                            ManufacturerHelper.instance = new ManufacturerHelper(context.getApplicationContext(), null);
                        }
                    }
                }
                final Intent intent = ManufacturerHelper.instance.deviceSpecification.getSettingsIntent();

                // When the device specification gives no intent, the click does nothing.
                if (intent != null) {
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        final Context activityContext = getContext();
                        // The dialog needs an attached context, but the exception is recorded to
                        // Crashlytics in either case.
                        if (activityContext != null) {
                            final Resources resources = activityContext.getResources();
                            final AlertDialog dialog = new AlertDialog.Builder(activityContext, R.style.MyAlertDialogTheme).create();
                            dialog.setTitle(resources.getString(R.string.intro_additional_permission_fail_title));
                            dialog.setMessage(resources.getString(R.string.intro_additional_permission_fail_detail));
                            // The OK button only dismisses the dialog.
                            dialog.setButton(DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.ok), new DismissDialogListener(dialog));
                            dialog.create();
                            dialog.show();
                        }

                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            });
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
