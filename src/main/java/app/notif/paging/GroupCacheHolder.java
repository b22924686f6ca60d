/*
 * Wraps one non-null NotifDao in a final field for sharing.
 */
package app.notif.paging;

import androidx.annotation.NonNull;

import app.notif.dao.NotifDao;

public final class GroupCacheHolder {

  @NonNull public final NotifDao cache;

  public GroupCacheHolder(@NonNull NotifDao cache) {
    this.cache = cache;
  }
}
