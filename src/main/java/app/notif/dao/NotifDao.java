/*
 * Declares the Room queries over notif_table: paged searches returned as DataSource.Factory,
 * counters, bulk read-marking and deletes, with insert inherited from BaseInsertDao. Search
 * methods use the query argument as a LIKE pattern verbatim, so callers supply the wildcards; for
 * example, "%meet%" finds "Team meeting". Lists sort newest time first, and insert_time breaks
 * ties. Most finders keep only rows with deleted = 0, while the updates and DELETE statements
 * ignore that flag.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.pojo.GroupNotif;

import java.util.List;

@Dao
public interface NotifDao extends BaseInsertDao<Notif> {
    /**
     * A row qualifies if its app is marked non-chat in app_table or its uuid contains
     * NORMAL_NOTIF_ACTION_ anywhere. In LIKE, each underscore also matches any single character.
     */
    @Query("SELECT * FROM notif_table WHERE (package_name IN (SELECT package_name FROM app_table WHERE is_chat_app = 0) OR uuid like '%NORMAL_NOTIF_ACTION_%') AND deleted = 0 AND " +
            "(title LIKE :query OR text LIKE :query OR sub_text LIKE :query) " +
            "ORDER BY time DESC, insert_time DESC")
    DataSource.Factory<Integer, Notif> findNonChatNotifs(String query);

    /**
     * Uses the same filter as findNonChatNotifs, plus read = 0.
     */
    @Query("SELECT * FROM notif_table WHERE (package_name IN (SELECT package_name FROM app_table WHERE is_chat_app = 0) OR uuid like '%NORMAL_NOTIF_ACTION_%') AND read=0 AND deleted = 0 AND " +
            "(title LIKE :query OR text LIKE :query OR sub_text LIKE :query) " +
            "ORDER BY time DESC, insert_time DESC")
    DataSource.Factory<Integer, Notif> findUnreadNonChatNotifs(String query);


    /**
     * Both branches require is_favorite = 1, so notifications from apps not marked favorite never
     * appear.
     */
    @Query("SELECT * FROM notif_table WHERE package_name IN (SELECT package_name FROM app_table WHERE (is_favorite = 1 AND is_chat_app = 0) OR (is_favorite = 1 AND uuid like '%NORMAL_NOTIF_ACTION_%')) AND deleted = 0 AND " +
            "(title LIKE :query OR text LIKE :query OR sub_text LIKE :query) " +
            "ORDER BY time DESC, insert_time DESC")
    DataSource.Factory<Integer, Notif> findFavoriteAppNotifs(String query);

    @Query("SELECT * FROM notif_table WHERE package_name = :packageName AND deleted = 0 AND " +
            "(title LIKE :query OR text LIKE :query OR sub_text LIKE :query) " +
            "ORDER BY time DESC, insert_time DESC")
    DataSource.Factory<Integer, Notif> findByPackageAndQuery(String packageName, String query);

    /**
     * GROUP BY uuid yields one row per uuid. SQLite takes the other selected columns from one row
     * of each group, not necessarily its newest.
     */
    @Query("SELECT * FROM notif_table WHERE package_name = :packageName AND deleted = 0 AND " +
            "(title LIKE :query OR text LIKE :query OR sub_text LIKE :query) " +
            "GROUP BY uuid " +
            "ORDER BY time DESC, insert_time DESC")
    DataSource.Factory<Integer, GroupNotif> findGroupsByPackage(String packageName, String query);

    /**
     * Grouping on uuid and package_name together keeps equal uuids from different apps apart. No
     * text search applies here.
     */
    @Query("SELECT * FROM notif_table WHERE package_name IN (:packageList) AND deleted = 0 " +
            "GROUP BY uuid, package_name " +
            "ORDER BY time DESC, insert_time DESC")
    DataSource.Factory<Integer, GroupNotif> findGroupsByPackages(List<String> packageList);

    @Query("SELECT * FROM notif_table WHERE package_name IN (:appList) AND deleted = 0 " +
            "ORDER BY time DESC, insert_time DESC")
    DataSource.Factory<Integer, Notif> findByPackages(List<String> appList);

    /**
     * Counts the unread, non-deleted messages of one group in one app; the result is 0 when none
     * match.
     */
    @Query("SELECT COUNT(*) FROM notif_table " +
            "WHERE package_name = :packageName " +
            "AND uuid = :groupUuid " +
            "AND read = 0 " +
            "AND deleted = 0")
    int countUnread(String packageName, String groupUuid);

    /**
     * Returns the number of rows changed. Rows flagged deleted are marked too.
     */
    @Query("UPDATE notif_table SET read=1 WHERE package_name = :packageName")
    int markPackageRead(String packageName);

    @Query("UPDATE notif_table SET read=1 WHERE package_name = :packageName AND uuid = :groupUuid")
    int markGroupRead(String packageName, String groupUuid);

    /**
     * This is a prefix match, unlike the finders' %...% pattern, so a uuid must start with the
     * action marker to be updated.
     */
    @Query("UPDATE notif_table SET read=1 WHERE package_name = :packageName AND uuid LIKE 'NORMAL_NOTIF_ACTION_%'")
    int markActionNotifsRead(String packageName);

    @Query("UPDATE notif_table SET read=1")
    int markAllRead();

    /**
     * Targets one notification by its app, content hash and time, and returns 0 when nothing
     * matches.
     */
    @Query("UPDATE notif_table SET read=1 WHERE package_name = :packageName AND hash_content = :hashContent AND time = :time")
    int markReadByHashAndTime(String packageName, int hashContent, long time);

    /**
     * Room matches the row by the Notif entity's primary key.
     */
    @Delete
    void delete(Notif notifs);

    /**
     * Removes rows outright rather than setting the deleted flag. The bound is inclusive: a time
     * of 500 also deletes a row inserted at 500.
     */
    @Query("DELETE FROM notif_table WHERE insert_time <= :time")
    void deleteOlderThan(long time);

    @Query("DELETE FROM notif_table where package_name = :packageName AND uuid = :groupMesUuid")
    void deleteGroup(String packageName, String groupMesUuid);

    @Query("DELETE FROM notif_table where package_name = :packageName")
    void deleteByPackage(String packageName);

    @Query("DELETE FROM notif_table")
    void clear();

    /**
     * Searches only text and sub_text, not title, unlike the other finders.
     */
    @Query("SELECT * FROM notif_table WHERE package_name = :packageName AND uuid = :groupUuid AND deleted = 0 " +
            " AND (text LIKE :query OR sub_text LIKE :query) " +
            "ORDER BY time DESC, insert_time DESC")
    DataSource.Factory<Integer, Notif> findGroupMessages(String packageName, String groupUuid, String query);

    /**
     * 604800000 is 7 × 24 × 60 × 60 × 1000, one week in milliseconds. With time = 1,000,000,000,
     * only rows with a time above 395,200,000 match. Room returns null when no row matches, and
     * deleted rows are not excluded.
     */
    @Query("SELECT * FROM notif_table WHERE package_name = :pkgName AND uuid = :uuid AND text = :text AND time > (:time - 604800000)")
    Notif findRecentNotif(String pkgName, String uuid, String text, long time);

    /**
     * The caller writes the whole SQL, and the result must carry Notif's columns. Observing Notif
     * makes the paged list refresh when that entity's table changes.
     */
    @RawQuery(observedEntities = {Notif.class})
    DataSource.Factory<Integer, Notif> findByRawQuery(SimpleSQLiteQuery rawSelect);
}
