/*
 * Callback that receives two position ranges, the visible rows and the prefetch rows.
 */
package app.notif.ads.api;

public interface RangeListener {
  void onRangeChanged(int firstVisible, int lastVisible, int firstPrefetch, int lastPrefetch);
}
