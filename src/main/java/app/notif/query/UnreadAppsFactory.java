/*
 * Builds the paging source factory for the unread-apps list by giving NotifAppsFactory's shared
 * builder one extra condition, read = 0.
 */
package app.notif.query;

import androidx.paging.DataSource;

import com.teltebex.notif.data.pojo.AppWithNotifs;

import app.notif.dao.AppDao;

/** Apps with unread notifications (New tab). */
public final class UnreadAppsFactory extends NotifAppsFactory {
    public UnreadAppsFactory(AppDao cache) {
        super(cache);
    }

    @Override
    public DataSource.Factory<Integer, AppWithNotifs> createFactory() {
        return createFactory(" AND read = 0", "", null);
    }
}
