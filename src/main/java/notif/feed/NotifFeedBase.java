/*
 * Pairs a NotifDao with an int kind, and neither field is read within this class.
 */
package notif.feed;

import app.notif.dao.NotifDao;

@SuppressWarnings("unused") public abstract class NotifFeedBase {

  @SuppressWarnings("WeakerAccess") public final NotifDao cache;
  public final int kind;

  public NotifFeedBase(NotifDao cache, int kind) {
    this.cache = cache;
    this.kind = kind;
  }
}
