/*
 * Supplies a ViewModelProvider with a new ScopeViewModelB on each create call, wrapping the
 * Context kept in a public final field.
 */
package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.viewmodel.ScopeViewModelB;

/**
 * Produces only ScopeViewModelB, from the stored context, which is not null-checked.
 */
public final class QueryModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public QueryModelFactory(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel result;

        // isAssignableFrom accepts ScopeViewModelB or any supertype, so a request for ViewModel
        // also returns a ScopeViewModelB; unrelated classes throw.
        if (modelClass.isAssignableFrom(ScopeViewModelB.class)) {
            result = new ScopeViewModelB(context);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        return (T) result;
    }
}
