package app.notif.query;

import java.util.List;

import app.notif.dao.NotifDao;
import notif.feed.NotifFeedBase;

/**
 * The conversations of a custom group's packages; kind is the group id. MainNotifsModel pages
 * NotifDao.findGroupsByPackages(packageNames) through NewNotifCounterMapper.
 */
public final class PackageGroupFactory extends NotifFeedBase {
    /** The group's packages; replaced when the group changes (RefreshCustomGroupData). */
    public List<String> packageNames;

    public PackageGroupFactory(NotifDao cache, int groupId, List<String> packageNames) {
        super(cache, groupId);
        this.packageNames = packageNames;
    }
}
