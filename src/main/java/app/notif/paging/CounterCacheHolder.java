/*
 * Holds the NotifDao that CounterUpdater queries for unread counts.
 */
package app.notif.paging;

import androidx.annotation.NonNull;

import app.notif.dao.NotifDao;

public final class CounterCacheHolder {

  @NonNull public final NotifDao cache;

  public CounterCacheHolder(@NonNull NotifDao cache) {
    this.cache = cache;
  }
}
