/*
 * Creates the app.notif AppGroupViewModel from a stored Context and an AppGroupDao that must be
 * non-null; create builds a new instance per call and rejects every class not assignable from it.
 */
package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.dao.AppGroupDao;
import app.notif.viewmodel.AppGroupViewModel;

public final class AppGroupModelFactory implements ViewModelProvider.Factory {

    public final Context context;

    public final AppGroupDao appGroupDao;

    public AppGroupModelFactory(Context context, AppGroupDao appGroupDao) {
        // A null DAO makes Kotlin's checkNotNullParameter throw a NullPointerException naming
        // appGroupDAO; the throw null after it is never reached and only ends the branch so the
        // final fields need no assignment there.
        if (appGroupDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "appGroupDAO");
            throw null;
        } else {
            this.context = context;
            this.appGroupDao = appGroupDao;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        AppGroupViewModel viewModel;

        if (modelClass.isAssignableFrom(AppGroupViewModel.class)) {
            viewModel = new AppGroupViewModel(context, appGroupDao);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        return (T) viewModel;
    }
}
