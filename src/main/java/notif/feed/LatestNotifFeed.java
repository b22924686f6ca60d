/*
 * Feed whose paged notifications come from NotifDao.findUnreadNonChatNotifs, with the query string
 * passed through unchanged.
 */
package notif.feed;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.teltebex.notif.data.Notif;

import app.notif.dao.NotifDao;

public final class LatestNotifFeed extends NotifFeed {

  public LatestNotifFeed(NotifDao cache) {
    super(cache);
  }

  @NonNull @Override public DataSource.Factory<Integer, Notif> query(String query) {
    return cache.findUnreadNonChatNotifs(query);
  }
}
