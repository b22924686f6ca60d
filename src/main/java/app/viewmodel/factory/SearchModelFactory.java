/*
 * Builds the notification search model and the app selection model, each over its own DAO:
 * SearchNotifModel gets the NotifDao and a fresh AppCacheHolder over it, while AppSelectionModel
 * gets the AppDao and a fresh AllAppSearch. Both DAOs are required at construction; the Context is
 * stored unchecked.
 */
package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teltebex.notif.data.model.search.SearchNotifModel;

import app.notif.dao.AppDao;
import app.notif.dao.NotifDao;
import app.notif.paging.AppCacheHolder;
import app.search.AllAppSearch;
import app.ui.selection.AppSelectionModel;
import kotlin.jvm.internal.Intrinsics;

public final class SearchModelFactory implements ViewModelProvider.Factory {
    public final Context context;
    public final NotifDao notifDao;
    public final AppDao appDao;

    /**
     * notifDAO is checked first, so when both DAOs are null the NullPointerException names
     * notifDAO; each throw null is unreachable and only ends its branch.
     */
    public SearchModelFactory(Context context, NotifDao notifDAO, AppDao appDAO) {
        if (notifDAO == null) {
            Intrinsics.checkNotNullParameter(null, "notifDAO");
            throw null;
        } else if (appDAO == null) {
            Intrinsics.checkNotNullParameter(null, "appDAO");
            throw null;
        } else {
            this.context = context;
            this.notifDao = notifDAO;
            this.appDao = appDAO;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModel result;
        // SearchNotifModel is tried first, so a request for ViewModel yields it.
        if (modelClass.isAssignableFrom(SearchNotifModel.class)) {
            result = new SearchNotifModel(context, notifDao, new AppCacheHolder(notifDao));
        } else if (modelClass.isAssignableFrom(AppSelectionModel.class)) {
            result = new AppSelectionModel(context, appDao, new AllAppSearch(appDao));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        return (T) result;
    }
}
