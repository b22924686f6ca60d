/*
 * Builds the MainNotifsModel for one notification tab, choosing its data sources from the tab id
 * given at construction. The four fixed tabs (favorite, chat, new, all) each get an app-list
 * factory and, except chat, a notification feed, with no app group; any other id is treated as an
 * app-group tab whose sources are restricted to that group's package list. All three DAOs are
 * required, the Context and AppGroup are stored unchecked, and each create call builds new factory
 * and feed objects.
 */
package app.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teltebex.notif.R;
import com.teltebex.notif.data.AppGroup;

import kotlin.collections.EmptyList;

import app.notif.dao.AppDao;
import app.notif.dao.AppGroupDao;
import app.notif.dao.NotifDao;
import app.notif.query.AllAppsFactory;
import app.notif.query.ChatAppsFactory;
import app.notif.query.FavoriteAppsFactory;
import app.notif.query.GroupAppsFactory;
import app.notif.query.PackageGroupFactory;
import app.notif.query.PackageNotifsFactory;
import app.notif.query.UnreadAppsFactory;
import notif.feed.GroupNotifFeed;
import notif.feed.LatestNotifFeed;
import notif.feed.SearchNotifFeed;
import app.notif.viewmodel.MainNotifsModel;

public final class TabModelFactory implements ViewModelProvider.Factory {

    public final Context context;

    public final AppDao appDao;
    public final NotifDao notifDao;
    public final AppGroupDao appGroupDao;

    /**
     * Either one of the R.id tab ids matched in create or an app-group tab id, which create turns
     * into a group id by subtracting 1000.
     */
    public final int tabId;
    /**
     * Used only for app-group tabs; for the fixed tabs create passes null in its place.
     */
    public final AppGroup appGroup;

    public TabModelFactory(Context context, AppDao appDao, NotifDao notifDao, AppGroupDao appGroupDao, int tabId, AppGroup appGroup) {
        if (appDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "appDAO");
            throw null;
        } else if (notifDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "notifDAO");
            throw null;
        } else if (appGroupDao == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "appGroupDAO");
            throw null;
        } else {
            this.context = context;

            this.appDao = appDao;
            this.notifDao = notifDao;
            this.appGroupDao = appGroupDao;

            this.tabId = tabId;
            this.appGroup = appGroup;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        MainNotifsModel viewModel;

        if (modelClass.isAssignableFrom(MainNotifsModel.class)) {
            // Only requests assignable from MainNotifsModel reach this switch, so unrelated
            // classes throw before tabId is read.
            switch (tabId) {
                case R.id.tab_favorite:
                    // The fifth argument is the app group, null here, and the last argument, the
                    // package group source, is null for every fixed tab.
                    viewModel = new MainNotifsModel(context, appDao, notifDao, appGroupDao, null,
                        new FavoriteAppsFactory(appDao), new GroupNotifFeed(notifDao), null);
                    break;

                case R.id.tab_chat:
                    // The chat tab passes no notification feed, only the ChatAppsFactory app list.
                    viewModel = new MainNotifsModel(context, appDao, notifDao, appGroupDao, null,
                        new ChatAppsFactory(appDao), null, null);
                    break;

                case R.id.tab_new:
                    viewModel = new MainNotifsModel(context, appDao, notifDao, appGroupDao, null,
                        new UnreadAppsFactory(appDao), new LatestNotifFeed(notifDao), null);
                    break;

                // The all tab pairs AllAppsFactory with a SearchNotifFeed rather than the
                // LatestNotifFeed used by the new tab.
                case R.id.tab_all:
                    viewModel = new MainNotifsModel(context, appDao, notifDao, appGroupDao, null,
                        new AllAppsFactory(appDao), new SearchNotifFeed(notifDao), null);
                    break;

                // For example, tabId 1007 passes 7 to GroupAppsFactory and PackageGroupFactory. A
                // null appGroup or package list falls back to EmptyList.INSTANCE for all three factories.
                default:
                    // tab ids of app groups are offset by 1000 from the group id
                    viewModel = new MainNotifsModel(context, appDao, notifDao, appGroupDao, appGroup,
                        new GroupAppsFactory(appDao, appGroupDao, tabId - 1000,
                            appGroup == null || appGroup.getAppPkgList() == null ? EmptyList.INSTANCE : appGroup.getAppPkgList()),
                        new PackageNotifsFactory(notifDao,
                            appGroup == null || appGroup.getAppPkgList() == null ? EmptyList.INSTANCE : appGroup.getAppPkgList()),
                        new PackageGroupFactory(notifDao, tabId - 1000,
                            appGroup == null || appGroup.getAppPkgList() == null ? EmptyList.INSTANCE : appGroup.getAppPkgList()));

                    break;
            }
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        return (T) viewModel;
    }
}
