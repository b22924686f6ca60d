/*
 * Produces NotifViewModel from a stored Context and a NotifDao that must be non-null at
 * construction; no cache holder or search helper is passed, only the DAO itself.
 */
package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.dao.NotifDao;
import app.notif.viewmodel.NotifViewModel;

public final class NotifSettingsModelFactory implements ViewModelProvider.Factory {

    public final Context context;

    public final NotifDao notifDao;

    public NotifSettingsModelFactory(Context context, NotifDao notifDao) {
        if (notifDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "notifDAO");
            throw null;
        } else {
            this.context = context;
            this.notifDao = notifDao;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        NotifViewModel viewModel;

        // Also true for supertypes such as ViewModel; any unrelated class falls through to the
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(NotifViewModel.class)) {
            viewModel = new NotifViewModel(context, notifDao);
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        return (T) viewModel;
    }
}
