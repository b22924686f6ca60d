/*
 * Creates ScopeViewModel or SettingsViewModel from one stored Context, which is not null-checked;
 * other classes throw IllegalArgumentException.
 */
package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.viewmodel.ScopeViewModel;
import app.notif.viewmodel.SettingsViewModel;

public final class ContextModelFactory implements ViewModelProvider.Factory {

    public final Context context;

    public ContextModelFactory(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // ScopeViewModel is tested first, so a supertype request such as ViewModel resolves to it
        // rather than SettingsViewModel.
        if (modelClass.isAssignableFrom(ScopeViewModel.class)) {
            return (T) new ScopeViewModel(context);
        } else if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            return (T) new SettingsViewModel(context);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
