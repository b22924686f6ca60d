/*
 * Base for notification feeds: keeps the NotifDao, and each subclass maps a query string to a
 * paged Notif source.
 */
package notif.feed;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.teltebex.notif.data.Notif;

import app.notif.dao.NotifDao;

@SuppressWarnings("unused") public abstract class NotifFeed {

  public final NotifDao cache;

  public NotifFeed(NotifDao cache) {
    this.cache = cache;
  }

  @NonNull public abstract DataSource.Factory<Integer, Notif> query(String query);
}
