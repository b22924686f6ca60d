package app.notif.query;

import androidx.arch.core.util.Function;

import com.teltebex.notif.data.pojo.GroupNotif;

/** Sets each conversation's count of unread notifications (of its own package and uuid). */
public final class NewNotifCounterMapper implements Function<GroupNotif, GroupNotif> {
    public final PackageGroupFactory factory;

    public NewNotifCounterMapper(PackageGroupFactory factory) {
        this.factory = factory;
    }

    @Override
    public GroupNotif apply(GroupNotif input) {
        input.setNewNotifCounter(factory.cache.countUnread(input.getNotif().getPackageName(), input.getNotif().getUuid()));
        return input;
    }
}
