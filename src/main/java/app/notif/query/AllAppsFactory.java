/*
 * For the All tab, it passes no extra conditions and no package filter, so every app with an
 * undeleted notification is listed.
 */
package app.notif.query;

import androidx.paging.DataSource;

import com.teltebex.notif.data.pojo.AppWithNotifs;

import app.notif.dao.AppDao;

/** All apps with notifications (All tab). */
public final class AllAppsFactory extends NotifAppsFactory {
    public AllAppsFactory(AppDao cache) {
        super(cache);
    }

    @Override
    public DataSource.Factory<Integer, AppWithNotifs> createFactory() {
        return createFactory("", "", null);
    }
}
