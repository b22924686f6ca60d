package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.pojo.AppWithNotifs;

public class AppWithNotifsFactory2 extends DataSource.Factory<Integer, AppWithNotifs> {
    public final AppDao2 dao;
    public final RoomSQLiteQuery query;
    /** The tab's extra condition on the notif_table rows that each app row lists ("" for none). */
    public final String notifCondition;

    public AppWithNotifsFactory2(AppDao2 dao_, RoomSQLiteQuery query_, String notifCondition_){
        dao = dao_;
        query = query_;
        notifCondition = notifCondition_;
    }

    @Override
    public DataSource create() {
        // Both tables are listed so a change to either invalidates the source. Every create()
        // reuses the same query.
        return new AppWithNotifsSource(this, dao.db, query, false, "app_table", "notif_table");
    }
}
