package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.viewmodel.SettingsScopeViewModel;

/**
 * Produces only SettingsScopeViewModel, from the stored, unchecked context.
 */
public final class SettingsModelFactory implements ViewModelProvider.Factory {

    public final Context context;

    public SettingsModelFactory(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Also matches supertypes such as ViewModel, which then get SettingsScopeViewModel.
        if (modelClass.isAssignableFrom(SettingsScopeViewModel.class)) {
            return (T) new SettingsScopeViewModel(context);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
