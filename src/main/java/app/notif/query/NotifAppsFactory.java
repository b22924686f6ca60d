package app.notif.query;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.teltebex.notif.data.pojo.AppWithNotifs;

import java.util.List;

import app.notif.dao.AppDao;
import app.notif.dao.AppDao2;
import app.notif.dao.AppWithNotifsFactory2;

/**
 * The app list of a main tab: the apps that have stored (not deleted) notifications, newest
 * notification first. Each subclass names which apps and which notifications count.
 */
public abstract class NotifAppsFactory {
    public final AppDao cache;

    public NotifAppsFactory(AppDao cache) {
        this.cache = cache;
    }

    public abstract DataSource.Factory<Integer, AppWithNotifs> createFactory();

    /**
     * @param notifCondition extra condition on notif_table rows ("" for none)
     * @param appCondition   extra condition on app_table rows ("" for none)
     * @param packageNames   when not null, only these packages
     */
    protected final DataSource.Factory<Integer, AppWithNotifs> createFactory(String notifCondition, String appCondition, List<String> packageNames) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM app_table WHERE package_name IN (SELECT package_name FROM notif_table WHERE deleted = 0")
                .append(notifCondition).append(")").append(appCondition);
        int size = packageNames == null ? 0 : packageNames.size();
        if (packageNames != null) {
            sql.append(" AND package_name IN (");
            StringUtil.appendPlaceholders(sql, size);
            sql.append(")");
        }
        sql.append(" ORDER BY (SELECT MAX(time) FROM notif_table WHERE notif_table.package_name = app_table.package_name) DESC");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), size);
        for (int i = 0; i < size; i++) {
            query.bindString(i + 1, packageNames.get(i));
        }
        return new AppWithNotifsFactory2((AppDao2) cache, query, notifCondition);
    }
}
