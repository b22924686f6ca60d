/*
 * Paging boundary callback for AppWithNotifs rows with no shared loader method. Each of the two
 * boundary events repeats the same guard inline: it returns early while loading is set, and
 * otherwise sets and clears the flag around an empty body.
 */
package app.notif.cache.boundary;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.teltebex.notif.data.pojo.AppWithNotifs;

import app.notif.dao.AppDao;

public final class AppWithNotifsBoundaryCallback
    extends PagedList.BoundaryCallback<AppWithNotifs> {

  public final String query;
  public final MutableLiveData<String> queryLiveData = new MutableLiveData<>();
  /**
   * Both boundary events share this flag, so one event's guard also blocks the other while it is
   * set.
   */
  public boolean loading;

  public AppWithNotifsBoundaryCallback(String query, AppDao cache) {
    this.query = query;
  }

  @Override public void onItemAtEndLoaded(AppWithNotifs itemAtEnd) {
    if (loading) return;
    // Re-entrancy guard around a load that currently fetches nothing.
    loading = true;

    loading = false;
  }

  @Override public void onZeroItemsLoaded() {
    if (loading) return;
    loading = true;

    loading = false;
  }
}
