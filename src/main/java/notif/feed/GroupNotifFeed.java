/*
 * Feed whose paged notifications come from NotifDao.findFavoriteAppNotifs, with the query string
 * passed through unchanged.
 */
package notif.feed;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.teltebex.notif.data.Notif;

import app.notif.dao.NotifDao;

public final class GroupNotifFeed extends NotifFeed {

  public GroupNotifFeed(NotifDao cache) {
    super(cache);
  }

  @NonNull @Override public DataSource.Factory<Integer, Notif> query(String query) {
    return cache.findFavoriteAppNotifs(query);
  }
}
