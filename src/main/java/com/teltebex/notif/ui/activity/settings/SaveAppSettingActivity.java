/*
 * Lists apps for the save setting, where each row click toggles the app in a SaveAppSettingModel
 * view model. The first time the list is set up, tracked by a stored flag, an explanation dialog
 * is shown. It is kept in alertDialog so onPause can dismiss it if it is still open.
 */
package com.teltebex.notif.ui.activity.settings;

import android.app.Dialog;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.teltebex.notif.R;

import kotlin.Unit;

import app.settings.base.AppSettingsActivity;
import app.settings.base.DismissAlertDialogListener;
import app.manufacture.list.SaveAppSettingsAdapter;
import app.ui.listeners.AppClickListener;
import app.notif.viewmodel.AppPreferences;
import app.data.settings.AppSettingViewModel;
import app.data.settings.SaveAppSettingModel;

public final class SaveAppSettingActivity extends AppSettingsActivity {
    /**
     * Null unless createAdapter built the explanation dialog; onPause relies on that.
     */
    public AlertDialog alertDialog;

    @Override
    public void setupViews() {
        adapter = new SaveAppSettingsAdapter(new AppClickListener(app -> {
            getViewModel().toggleApp(app);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void createAdapter() {
        // The explanation dialog is shown only the first time
        if (AppPreferences.Companion.getInstance().mTrackingModel.pref.getBoolean(
                "show_save_explain", true)) {
            Resources resources = getResources();
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .create();
            alertDialog = dialog;

            if (dialog != null) {
                dialog.setTitle(resources.getString(R.string.save_settings_explain_title));
                dialog.setMessage(resources.getString(R.string.save_settings_explain_description));
                dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        resources.getString(R.string.ok),
                        new DismissAlertDialogListener(dialog)
                );
                dialog.create();
                dialog.show();
            }

            // Cleared after the attempt whether or not the dialog was built, so later visits skip
            // the explanation.
            AppPreferences.Companion.getInstance().mTrackingModel.pref.edit()
                    .putBoolean("show_save_explain", false).apply();
        }
    }

    @Override
    public Class<AppSettingViewModel> getModelClass() {
        // The raw Class cast is needed because Class<SaveAppSettingModel> does not convert to
        // Class<AppSettingViewModel> under Java generics.
        return (Class<AppSettingViewModel>) (Class) SaveAppSettingModel.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checking isShowing skips dismiss when the user has already closed the dialog.
        Dialog dialog = alertDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
