/*
 * Creates group-management ViewModels from one shared AppGroupDao: ManageGroupViewModel or the
 * app.group AppGroupViewModel, chosen by the requested class. No Context is kept, and a null DAO
 * is rejected at construction with a NullPointerException naming appGroupDAO.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.dao.AppGroupDao;
import app.group.viewmodel.AppGroupViewModel;
import app.group.viewmodel.ManageGroupViewModel;

public final class AppGroupTypeModelFactory implements ViewModelProvider.Factory {

    public final AppGroupDao appGroupDao;

    public AppGroupTypeModelFactory(AppGroupDao appGroupDao) {
        if (appGroupDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "appGroupDAO");
            throw null;
        } else {
            this.appGroupDao = appGroupDao;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel viewModel;

        // Checked first, so a request for a common supertype such as ViewModel yields
        // ManageGroupViewModel.
        if (modelClass.isAssignableFrom(ManageGroupViewModel.class)) {
            viewModel = new ManageGroupViewModel(appGroupDao);
        } else if (modelClass.isAssignableFrom(AppGroupViewModel.class)) {
            viewModel = new AppGroupViewModel(appGroupDao);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        return (T) viewModel;
    }
}
