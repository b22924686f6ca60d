/*
 * For the Favorite tab, it lists only apps flagged is_favorite = 1 that have undeleted
 * notifications, newest first.
 */
package app.notif.query;

import androidx.paging.DataSource;

import com.teltebex.notif.data.pojo.AppWithNotifs;

import app.notif.dao.AppDao;

/** Favourite apps with notifications (Favorite tab). */
public final class FavoriteAppsFactory extends NotifAppsFactory {
    public FavoriteAppsFactory(AppDao cache) {
        super(cache);
    }

    @Override
    public DataSource.Factory<Integer, AppWithNotifs> createFactory() {
        // Passed as the app condition, so it filters app_table rows, not notifications.
        return createFactory("", " AND is_favorite = 1", null);
    }
}
