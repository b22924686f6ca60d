/*
 * Paging boundary callback for App items that calls loadQuery with the constructor's query both
 * when the last loaded item is reached and when the initial load is empty. loadQuery returns early
 * while loading is already set.
 */
package app.notif.cache.boundary;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.teltebex.notif.data.App;

import app.notif.dao.AppDao;

public final class AppBoundaryCallback extends PagedList.BoundaryCallback<App> {

  public final String query;
  public final MutableLiveData<String> queryLiveData = new MutableLiveData<>();
  /**
   * Public, so code outside this class can also set it; while it stays true, every loadQuery call
   * returns at once.
   */
  public boolean loading;

  public AppBoundaryCallback(String query, AppDao cache) {
    this.query = query;
  }

  @Override public void onItemAtEndLoaded(App itemAtEnd) {
    loadQuery(query);
  }

  @Override public void onZeroItemsLoaded() {
    loadQuery(query);
  }

  public final void loadQuery(String query) {

    if (loading) return;
    // Re-entrancy guard around a load that currently fetches nothing.
    loading = true;

    loading = false;
  }
}
