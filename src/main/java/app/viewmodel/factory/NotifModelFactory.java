/*
 * Builds the notification list, search and group ViewModels over one required NotifDao, pairing
 * each with its own paging cache holder made from that DAO: NotifyCacheHolder for
 * ListAppNotifsModel, CounterCacheHolder for NotifSearchViewModel and GroupCacheHolder for
 * NotifGroupViewModel. Every create call makes a new holder, so ViewModels built here do not
 * receive a shared holder from this factory.
 */
package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notif.dao.NotifDao;
import app.notif.paging.CounterCacheHolder;
import app.notif.paging.GroupCacheHolder;
import app.notif.paging.NotifyCacheHolder;
import app.notif.viewmodel.NotifGroupViewModel;
import app.notif.viewmodel.ListAppNotifsModel;
import app.notif.viewmodel.NotifSearchViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class NotifModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final NotifDao notifDao;

    public NotifModelFactory(Context context, NotifDao notifDao) {
        // Rejects a null DAO with Kotlin's NullPointerException naming notifDAO; the throw null
        // after it is unreachable and only closes the branch for definite assignment of the final
        // fields.
        if (notifDao == null) {
            Intrinsics.checkNotNullParameter(null, "notifDAO");
            throw null;
        } else {
            this.context = context;
            this.notifDao = notifDao;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel result;
        // The first match wins: a ViewModel.class request yields ListAppNotifsModel.
        if (modelClass.isAssignableFrom(ListAppNotifsModel.class)) {
            result = new ListAppNotifsModel(context, notifDao, new NotifyCacheHolder(notifDao));
        } else if (modelClass.isAssignableFrom(NotifSearchViewModel.class)) {
            result = new NotifSearchViewModel(context, notifDao, new CounterCacheHolder(notifDao));
        } else if (modelClass.isAssignableFrom(NotifGroupViewModel.class)) {
            result = new NotifGroupViewModel(context, notifDao, new GroupCacheHolder(notifDao));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        return (T) result;
    }
}
