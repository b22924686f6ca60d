/*
 * Paging boundary callback for GroupNotif rows. Reaching the end of the loaded items and an empty
 * initial load both route into loadQuery with the stored query, and the public loading flag makes
 * a call that starts while another is in progress return immediately.
 */
package app.notif.cache.boundary;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.teltebex.notif.data.pojo.GroupNotif;

import app.notif.dao.NotifDao;

public final class GroupNotifBoundaryCallback extends PagedList.BoundaryCallback<GroupNotif> {

  public final String query;
  public final MutableLiveData<String> queryLiveData = new MutableLiveData<>();
  public boolean loading;

  public GroupNotifBoundaryCallback(String query, NotifDao cache) {
    this.query = query;
  }

  @Override public void onItemAtEndLoaded(GroupNotif itemAtEnd) {
    loadQuery(query);
  }

  @Override public void onZeroItemsLoaded() {
    loadQuery(query);
  }

  /**
   * Takes the query as a parameter, although both boundary events pass the query field that the
   * constructor set.
   */
  public final void loadQuery(String query) {

    if (loading) return;
    // Re-entrancy guard around a load that currently fetches nothing.
    loading = true;

    loading = false;
  }
}
