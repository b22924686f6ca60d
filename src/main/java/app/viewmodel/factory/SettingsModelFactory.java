package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.viewmodel.ScopeViewModelC;

/**
 * Produces only ScopeViewModelC, from the stored, unchecked context.
 */
public final class SettingsModelFactory implements ViewModelProvider.Factory {

    public final Context context;

    public SettingsModelFactory(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Also matches supertypes such as ViewModel, which then get ScopeViewModelC.
        if (modelClass.isAssignableFrom(ScopeViewModelC.class)) {
            return (T) new ScopeViewModelC(context);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
