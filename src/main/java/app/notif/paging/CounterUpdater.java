/*
 * Map function that sets a GroupNotif's new-notification counter from the DAO's unread count for
 * this key and the notification's UUID.
 */
package app.notif.paging;

import com.teltebex.notif.data.pojo.GroupNotif;

public final class CounterUpdater<I, O> implements androidx.arch.core.util.Function {

  public final CounterCacheHolder holder;
  public final String key;

  public CounterUpdater(CounterCacheHolder holder, String key) {
    this.holder = holder;
    this.key = key;
  }

  @Override public Object apply(Object input) {
    // Any input that is not a GroupNotif throws ClassCastException, and the same object is mutated
    // and returned.
    GroupNotif out = (GroupNotif) input;
    out.setNewNotifCounter(holder.cache.countUnread(key, out.getNotif().getUuid()));
    return out;
  }
}
