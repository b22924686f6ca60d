/*
 * Manages the app block list: each row click toggles that app in a BlockAppSettingModel view
 * model, and the menu runs bulk block and unblock actions. Setting up the list marks the block
 * list as confirmed. The first time, tracked by a stored flag, it also shows an explanation
 * dialog, which is kept in alertDialog so onPause can dismiss it.
 */
package com.teltebex.notif.ui.activity.settings;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.teltebex.notif.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.settings.base.AppSettingsActivity;
import app.settings.base.DismissAlertListener;
import app.notif.viewmodel.AppPreferences;
import app.data.settings.AppSettingViewModel;
import app.data.settings.BlockAllExceptFavoriteChatJobKt;
import app.data.settings.BlockAppSettingModel;
import app.data.settings.UnblockAllAppJobKt;
import app.manufacture.list.AppBlockAdapter;
import app.ui.listeners.AppClickListener;

public final class BlockAppSettingActivity extends AppSettingsActivity {
    /**
     * Null unless createAdapter built the explanation dialog; onPause checks for that.
     */
    public AlertDialog alertDialog;

    @Override
    public void setupViews() {
        // Each click goes straight to toggleApp; the Kotlin callback needs a Unit result, hence
        // Unit.INSTANCE.
        adapter = new AppBlockAdapter(new AppClickListener(app -> {
            getViewModel().toggleApp(app);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void createAdapter() {
        // Written on every call, not only on the first visit, so the confirmed flag is set once
        // this screen has been set up.
        AppPreferences.Companion.getInstance().mSettingsModel.pref.edit()
                .putBoolean("is_confirmed_block_list", true).apply();

        // The explanation dialog is shown only the first time
        if (AppPreferences.Companion.getInstance().mTrackingModel.pref.getBoolean("show_blocking_explain", true)) {
            Resources resources = getResources();
            AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .create();
            alertDialog = dialog;

            if (dialog != null) {
                dialog.setTitle(resources.getString(R.string.block_settings_explain_title));
                dialog.setMessage(resources.getString(R.string.block_settings_explain_description));
                dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        resources.getString(R.string.ok),
                        new DismissAlertListener(dialog)
                );
                dialog.create();
                dialog.show();
            }

            // Cleared even if the dialog was null, so the explanation is attempted at most once
            // and later visits skip it.
            AppPreferences.Companion.getInstance().mTrackingModel.pref.edit()
                    .putBoolean("show_blocking_explain", false).apply();
        }
    }

    @Override
    public Class<AppSettingViewModel> getModelClass() {
        // Class<BlockAppSettingModel> is not a Class<AppSettingViewModel> under Java generics, so
        // the cast goes through the raw Class.
        return (Class<AppSettingViewModel>) (Class) BlockAppSettingModel.class;
    }

    @Override
    public int getMenuResId() {
        return R.menu.block_app_settings_menu;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog when the activity leaves the foreground; the checks skip the cases
        // where none was built or the user already closed it.
        Dialog dialog = alertDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppSettingViewModel viewModel;
        switch (item.getItemId()) {
            case R.id.block_all_except_chat_menu:
                viewModel = getViewModel();
                // Each bulk action runs in the view model's scope. Returning true marks the item
                // handled.
                viewModel.blockAllAppExceptChat();
                return true;
            case R.id.block_all_except_f_and_c_menu:
                viewModel = getViewModel();
                // viewModel is assigned in several cases, so it is not effectively final; this
                // final copy lets the lambda capture it.
                final AppSettingViewModel model = viewModel;
                // The job is only scheduled, with the scope's own context, so the handler returns
                // true without waiting for it to finish.
                BuildersKt.launch(model.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> BlockAllExceptFavoriteChatJobKt.BlockAllExceptFavoriteChatJob(model, continuation));
                return true;
            case R.id.block_all_except_favorite_menu:
                viewModel = getViewModel();
                viewModel.blockAllAppExceptFavorite();
                return true;
            case R.id.unblock_all_menu:
                viewModel = getViewModel();
                final AppSettingViewModel unblockModel = viewModel;
                BuildersKt.launch(unblockModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> UnblockAllAppJobKt.UnblockAllAppJob(unblockModel, continuation));
                return true;
            case R.id.block_all_menu:
                viewModel = getViewModel();
                viewModel.blockAllApp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
