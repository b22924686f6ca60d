package app.notif.dao;

import androidx.room.Dao;

import com.teltebex.notif.data.App;

/**
 * Besides BaseInsertDao's insert, declares the AppDao2 methods its callers reach through it.
 */
@Dao
public interface AppDao extends BaseInsertDao<App> {
    App findAppByPackage(String packageName);

    int updateCanShowNotif(String packageName, int canShowNotif);

    void hideAllNotifs();

    void hideAllExceptChatNotifs();

    void hideAllExceptFavoritesNotifs();
}
