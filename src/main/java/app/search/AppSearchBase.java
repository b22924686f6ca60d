/*
 * Base for app searches: keeps the AppDao, and each subclass turns a query plus highlighted
 * package names into a paged App source.
 */
package app.search;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import app.notif.dao.AppDao;

import com.teltebex.notif.data.App;

import java.util.List;

public abstract class AppSearchBase {

  @SuppressWarnings({ "WeakerAccess", "unused" })
  public final AppDao cache;

  public AppSearchBase(@NonNull AppDao cache) {
    this.cache = cache;
  }

  public abstract DataSource.Factory<Integer, App> search(String query, List<String> highlighted);
}
