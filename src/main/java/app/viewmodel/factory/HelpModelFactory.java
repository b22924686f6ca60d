/*
 * Creates only BillingViewModel from the stored Context, which is not null-checked; any other
 * class makes create throw IllegalArgumentException.
 */
package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.viewmodel.BillingViewModel;

public final class HelpModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public HelpModelFactory(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A request for a supertype such as ViewModel also gets a BillingViewModel.
        if (modelClass.isAssignableFrom(BillingViewModel.class)) {
            return (T) new BillingViewModel(context);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
