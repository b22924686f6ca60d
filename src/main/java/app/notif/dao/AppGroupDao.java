package app.notif.dao;

import androidx.room.Dao;

import com.teltebex.notif.data.AppGroup;

/**
 * Gets its insert contract from BaseInsertDao, and AppGroupDaoImpl implements it.
 */
@Dao
public interface AppGroupDao extends BaseInsertDao<AppGroup> {
}
