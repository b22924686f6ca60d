/*
 * Delegates app search to the DAO's own query methods and picks the prioritized one only when
 * packages are highlighted.
 */
package app.search;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import app.notif.dao.AppDao;
import app.notif.dao.AppDao2;

import com.teltebex.notif.data.App;

import java.util.List;

public final class FilteredAppSearchAlt extends AppSearchBase {

  public final AppDao cache7;

  public FilteredAppSearchAlt(@NonNull AppDao cache) {
    super(cache);
    cache7 = cache;
  }

  @Override public DataSource.Factory<Integer, App> search(String query, List<String> highlighted) {
    // A null list throws here, while an empty one falls back to the plain search.
    if (highlighted.isEmpty()) {
      return ((AppDao2) cache7).searchApps(query);
    } else {
      return ((AppDao2) cache7).searchAppsPrioritized(query, highlighted);
    }
  }
}
