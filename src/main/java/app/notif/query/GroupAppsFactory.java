package app.notif.query;

import androidx.paging.DataSource;

import com.teltebex.notif.data.pojo.AppWithNotifs;

import java.util.List;

import app.notif.dao.AppDao;
import app.notif.dao.AppGroupDao;

/** The apps of a custom group that have notifications (a group tab). */
public final class GroupAppsFactory extends NotifAppsFactory {
    public final AppGroupDao appGroupDao;
    public final int groupId;
    /** The group's packages; replaced when the group changes (RefreshCustomGroupData). */
    public List<String> packageNames;

    public GroupAppsFactory(AppDao cache, AppGroupDao appGroupDao, int groupId, List<String> packageNames) {
        super(cache);
        this.appGroupDao = appGroupDao;
        this.groupId = groupId;
        this.packageNames = packageNames;
    }

    @Override
    public DataSource.Factory<Integer, AppWithNotifs> createFactory() {
        return createFactory("", "", packageNames);
    }
}
