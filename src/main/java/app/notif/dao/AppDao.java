package app.notif.dao;

import androidx.room.Dao;

import com.teltebex.notif.data.App;

/**
 * Declares no queries of its own; every method comes from BaseInsertDao.
 */
@Dao
public interface AppDao extends BaseInsertDao<App> {
}
