package app.notif.query;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.teltebex.notif.data.Notif;

import java.util.List;

import app.notif.dao.NotifDao;
import notif.feed.NotifFeed;

/** The notifications of a custom group's packages, newest first (the query text is not used). */
public final class PackageNotifsFactory extends NotifFeed {
    /** The group's packages; replaced when the group changes (RefreshCustomGroupData). */
    public List<String> packageNames;

    public PackageNotifsFactory(NotifDao cache, List<String> packageNames) {
        super(cache);
        this.packageNames = packageNames;
    }

    @NonNull
    @Override
    public DataSource.Factory<Integer, Notif> query(String query) {
        return cache.findByPackages(packageNames);
    }
}
