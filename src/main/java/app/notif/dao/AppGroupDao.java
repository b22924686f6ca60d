/*
 * Declares app-group access for Room: a LiveData list of editable groups, plus what BaseInsertDao
 * declares, including the insert that AppGroupDaoImpl overrides.
 */
package app.notif.dao;

import androidx.room.Dao;

import androidx.lifecycle.LiveData;

import com.teltebex.notif.data.AppGroup;

import java.util.List;

@Dao
public interface AppGroupDao extends BaseInsertDao<AppGroup> {
    LiveData<List<AppGroup>> getEditableGroups();
}
